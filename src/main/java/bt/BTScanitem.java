/*
 * Custom layout for the Bluetooth scan entry. It inflates its own view, shows a rounded loading
 * image that spins continuously, and owns a countdown timer. showScanning restarts the timer and
 * the spin and shows the image. showIdle hides the image, clears the device list and stops both.
 * connectToDevice stops the scan, broadcasts the chosen address to a service receiver and closes
 * the host. The constructor context must be an Activity for that close to work.
 */
package bt;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anim.RotationUpdateListener;

import com.cyvotra.EL_PA6_8.R;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import scan.ScanController;
import scan.ScanTimer;
import scan.device.DeviceItem;

import java.util.ArrayList;
import java.util.List;

public class BTScanitem extends RelativeLayout {
    /**
     * The reference is replaced by setDeviceList without copying, so showIdle's clear also empties
     * the caller's list.
     */
    public List<DeviceItem> deviceList;
    public SimpleDraweeView connectDevice;
    /**
     * Used to load strings, send the connect broadcast and, cast to Activity, finish the host.
     */
    public Context context;
    public TextView titleText;
    public CountDownTimer scanTimer;
    public ObjectAnimator rotateAnimator;
    public RotationUpdateListener rotationUpdater;

    public BTScanitem(Context mContext, AttributeSet mAttrs) {
        super(mContext, mAttrs, 0);
        deviceList = new ArrayList<>();
        context = mContext;

        // Inflate the UI layout for scanning item
        LayoutInflater.from(mContext).inflate(R.layout.clb_viewitem_scaningitem, this);
        titleText = findViewById(R.id.id_title);
        // Counts down 5000 ms in 1000 ms ticks.
        scanTimer = new ScanTimer(this, 5000L, 1000L);

        // Loading image region
        connectDevice = findViewById(R.id.my_image);
        // The corner radius comes from the space_13 dimension, in pixels.
        float cornerRadius = (mContext.getResources()
                .getDimensionPixelOffset(R.dimen.space_13));
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(cornerRadius);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                .setRoundingParams(roundingParams).build();
        connectDevice.setHierarchy(hierarchy);

        // Endless rotation of the loading image
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // Turns 0 to 180 degrees over 2000 ms at constant speed. It repeats forever, restarting
        // from 0 on each cycle.
        rotateAnimator = ObjectAnimator.ofFloat(
                connectDevice,
                "rotation",
                0.0F, 180.0F
        );
        rotateAnimator.setDuration(2000L);
        rotateAnimator.setInterpolator(linearInterpolator);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Receives every animation frame of the rotation.
        rotationUpdater = new RotationUpdateListener(rotateAnimator);
        rotateAnimator.addUpdateListener(rotationUpdater);
        // The animation runs from construction, before any showScanning call.
        rotateAnimator.start();
    }

    public void showScanning() {
        connectDevice.setVisibility(VISIBLE);
        titleText.setText(context.getResources().getString(R.string.scanning));
        // Cancelling first makes each call restart the countdown from the full five seconds.
        scanTimer.cancel();
        scanTimer.start();
        rotateAnimator.start();
    }

    public void showIdle() {
        connectDevice.setVisibility(GONE);
        titleText.setText(context.getResources().getString(R.string.spp_le_button_scan));
        deviceList.clear();
        scanTimer.cancel();
        // Cancelling leaves the image at its current angle; it is hidden above.
        rotateAnimator.cancel();
    }

    @SuppressLint("MissingPermission")
    public final void connectToDevice(BluetoothDevice device) {
        try {
            // Scanning is stopped before the connect request is handed off.
            ScanController.getInstance().stopScan();
            Intent intent = new Intent();
            // A receiver registered for this action string reads notify as the command name and
            // address as the device's hardware address.
            intent.setAction("employService_broadcastReceiver");
            intent.putExtra("notify", "BoardCast_ConnectToDevice");
            intent.putExtra("address", device.getAddress());
            context.sendBroadcast(intent);
            ((Activity) context).finish();
        } catch (Exception e) {
            // A failure here, including a context that is not an Activity, is only printed. A cast
            // failure happens after the broadcast has already gone out, and the activity stays
            // open.
            e.printStackTrace();
        }
    }

    public void setDeviceList(List<DeviceItem> deviceList) {
        this.deviceList = deviceList;
    }
}
