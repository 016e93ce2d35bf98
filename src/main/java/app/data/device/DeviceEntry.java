package app.data.device;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by the scan, one row of the device list.
 */
public class DeviceEntry {
    public BluetoothDevice device;

    public DeviceEntry(BluetoothDevice device) {
        this.device = device;
    }
}
