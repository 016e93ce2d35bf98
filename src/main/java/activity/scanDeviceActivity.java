/*
 * Lists the Bluetooth devices reported during a discovery scan and hands a chosen one to the scan
 * header item for connection. A receiver registered in onCreate for ACTION_FOUND adds each newly
 * reported device and refreshes the adapter. The adapter's DeviceConnector routes a tapped row
 * into connect. onDestroy unregisters the receiver, cancels the scan item's timer and animator,
 * and stops the scan.
 */
package activity;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import app.data.device.DeviceEntry;
import app.equalizer.listeners.DeviceConnector;
import app.ui.adapters.DeviceListAdapter;

import bt.BTScanitem;

import com.cyvotra.EL_PA6_8.R;

import java.util.ArrayList;
import java.util.List;

import scan.ScanController;

/**
 * Scans for amplifiers and lists the devices found; a tapped row connects to that device.
 */
public class scanDeviceActivity extends Activity {
    /**
     * The adapter is built on this same list, so appending to it and calling notifyDataSetChanged
     * is enough to show a new device.
     */
    public List<DeviceEntry> devices = new ArrayList<>();
    public BTScanitem scanItem;
    public DeviceListAdapter adapter;

    public final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            for (DeviceEntry entry : devices) {
                // A device whose address is already listed is skipped, so a repeated report adds
                // no second row.
                if (entry.device.getAddress().equals(device.getAddress())) {
                    return;
                }
            }
            devices.add(new DeviceEntry(device));
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_device);
        scanItem = findViewById(R.id.id_scan_item);
        adapter = new DeviceListAdapter(this, devices);
        adapter.listener = new DeviceConnector(this);
        ((ListView) findViewById(R.id.id_device_list)).setAdapter(adapter);
        // Registered before the first startScan call, so broadcasts from that scan are received.
        registerReceiver(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        // The idle title reads "scan": a tap scans again.
        scanItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });
        startScan();
    }

    public void startScan() {
        ScanController.getInstance().startScan();
        scanItem.showScanning();
    }

    public void connect(BluetoothDevice device) {
        scanItem.connectToDevice(device);
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registerReceiver call in onCreate.
        unregisterReceiver(foundReceiver);
        scanItem.scanTimer.cancel();
        scanItem.rotateAnimator.cancel();
        ScanController.getInstance().stopScan();
        super.onDestroy();
    }
}
