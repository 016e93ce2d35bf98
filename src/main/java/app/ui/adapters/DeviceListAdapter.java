/*
 * Backs a list of Bluetooth devices, with each row showing a DeviceEntry's device name and
 * address. Tapping a row's layout asks the connecting activity to connect to the device at that
 * position. The click reaches the activity through the listener field, which must be a
 * DeviceConnector, and it reads the activity's own devices list rather than this adapter's.
 */
package app.ui.adapters;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.device.DeviceEntry;
import app.equalizer.listeners.DeviceConnector;

import com.cyvotra.EL_PA6_8.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this list with the caller's, so the caller and the adapter share
     * the same list object.
     */
    public List<DeviceEntry> devices = new ArrayList<>();
    public LayoutInflater inflater;
    public DeviceClickCallback listener;

    public DeviceListAdapter(Context context, List<DeviceEntry> devices) {
        super();
        inflater = LayoutInflater.from(context);
        this.devices = devices;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's hashCode, so two entries with equal hash codes get the same id.
        return devices.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is never reused.
        View v = inflater.inflate(R.layout.clb_device_list_item, null);
        TextView tv_name = (TextView) v.findViewById(R.id.id_name);
        TextView tv_id = (TextView) v.findViewById(R.id.id_id);
        LinearLayout ly = (LinearLayout) v.findViewById(R.id.id_ly);
        tv_id.setText(devices.get(position).device.getAddress());
        tv_name.setText(devices.get(position).device.getName());
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The cast throws ClassCastException if the listener is any other
                    // DeviceClickCallback.
                    DeviceConnector connector = (DeviceConnector) listener;

                    // The position indexes the activity's devices list, so that list must stay in
                    // step with the one this adapter displays.
                    final BluetoothDevice btDevice = connector.activity.devices.get(position).device;
                    connector.activity.connect(btDevice);

                }
            }
        });
        return v;
    }

    public interface DeviceClickCallback {
    }

}
