package app.equalizer.listeners;

import activity.scanDeviceActivity;

import app.ui.adapters.DeviceListAdapter;

/**
 * Device-list click callback: DeviceListAdapter connects through its scan activity.
 */
public class DeviceConnector implements DeviceListAdapter.DeviceClickCallback {
    public final scanDeviceActivity activity;

    public DeviceConnector(scanDeviceActivity activity) {
        this.activity = activity;
    }
}
