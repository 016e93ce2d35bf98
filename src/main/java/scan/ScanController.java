/*
 * A singleton, created lazily under the class lock on the first getInstance call, that starts and
 * stops discovery on the default Bluetooth adapter.
 */
package scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;

/**
 * Runs the Bluetooth device discovery; found devices come as BluetoothDevice.ACTION_FOUND
 * broadcasts.
 */
public class ScanController {
    private static ScanController instance;

    public static synchronized ScanController getInstance() {
        if (instance == null) {
            instance = new ScanController();
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Cancelling first restarts any discovery already running, so each startScan begins a
        // fresh discovery period.
        adapter.cancelDiscovery();
        adapter.startDiscovery();
    }

    @SuppressLint("MissingPermission")
    public void stopScan() {
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
    }
}
