package bt;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anim.RotationUpdateListener;

import com.cyvotra.EL_PA6_8.R;
import com.facebook.drawee.view.SimpleDraweeView;

import h.c.f.e.g_2;
import h.c.f.e.h_2;
import h.c.f.e.j_2;
import h.c.f.e.m_2;
import h.c.f.e.n_2;
import h.c.f.f.d_2;
import h.c.f.f.e_2;

import scan.ScanController;
import scan.ScanTimer;
import scan.device.DeviceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Scan status view. It shows a rotating loading image with rounded corners while a scan runs, and
 * hides it when idle.
 */
public class BTScanitem extends RelativeLayout {
    public List<DeviceItem> deviceList;
    public SimpleDraweeView connectDevice;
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
        // Timer runs for 5 seconds, ticking every second. showScanning cancels and restarts it
        // from the full duration.
        scanTimer = new ScanTimer(this, 5000L, 1000L);

        // Loading image region
        connectDevice = findViewById(R.id.my_image);
        d_2 roundingParams = new d_2();
        float cornerRadius = (mContext.getResources()
                .getDimensionPixelOffset(R.dimen.space_13));
        // The radius array is created lazily. All eight entries get the same value.
        if (roundingParams.c == null) {
            roundingParams.c = new float[8];
        }
        Arrays.fill(roundingParams.c, cornerRadius);

        h.c.f.f.b_2 builder = new h.c.f.f.b_2(mContext.getResources());
        h.c.f.f.a_2 hierarchy = builder.a();
        hierarchy.c = roundingParams;
        g_2 rootDrawable = hierarchy.d;

        Drawable placeholder = e_2.a;

        // Branches on roundingParams.a. Values other than 1 unwrap an existing m_2 parent. Value 1
        // updates that parent in place, or wraps the current child.
        if (roundingParams.a != 1) {
            if (rootDrawable.b instanceof m_2) {
                m_2 roundedParent = (m_2) rootDrawable.b;
                Drawable child = e_2.a;
                rootDrawable.n(roundedParent.n(child));
                child.setCallback(null);
            }
        } else {
            Drawable currentChild = rootDrawable.b;
            if (currentChild instanceof m_2) {
                m_2 existingRounded = (m_2) currentChild;
                e_2.b(existingRounded, roundingParams);
                existingRounded.o = (roundingParams.d);
                existingRounded.invalidateSelf();
            } else {
                Drawable wrapped = e_2.d(rootDrawable.n(placeholder), roundingParams);
                rootDrawable.n(wrapped);
            }
        }

        // Apply the rounding to the innermost drawable of every layer
        for (int i = 0; i < hierarchy.e.d.length; i++) {
            h.c.f.e.b_2 layers = hierarchy.e;
            h.c.c.d.e_2.j(i >= 0);
            h.c.c.d.e_2.j(i < layers.e.length);
            h.c.f.e.d_2[] parents = layers.e;
            // Layer wrappers are created on first access and cached in the parents array.
            if (parents[i] == null) {
                parents[i] = new h.c.f.e.a_2(layers, i);
            }
            h.c.f.e.d_2 inner = parents[i];
            if (inner.g() instanceof h_2) {
                inner = (h_2) inner.g();
            }
            if (inner.g() instanceof n_2) {
                inner = (n_2) inner.g();
            }
            d_2 cornerParams = hierarchy.c;
            Resources res = hierarchy.b;
            Drawable underlying;
            // Descends through nested d_2 wrappers. It stops when a child is the wrapper itself or
            // is not a wrapper.
            while (true) {
                underlying = inner.g();
                if (underlying == inner || !(underlying instanceof h.c.f.e.d_2)) {
                    break;
                }
                inner = (h.c.f.e.d_2) underlying;
            }
            underlying = inner.g();
            // Only mode 2 updates or rewraps the innermost drawable. Any other mode sets a j_2
            // child's flags to false and its values to zero.
            if (cornerParams != null && cornerParams.a == 2) {
                if (underlying instanceof j_2) {
                    e_2.b((j_2) underlying, cornerParams);
                } else if (underlying != null) {
                    inner.b(e_2.a);
                    Drawable rounded = e_2.a(underlying, cornerParams, res);
                    inner.b(rounded);
                }
            } else {
                if (underlying instanceof j_2) {
                    j_2 shaped = (j_2) underlying;
                    shaped.j(false);
                    shaped.c(0.0F);
                    shaped.a(0, 0.0F);
                    shaped.l(0.0F);
                    shaped.i(false);
                }
            }
        }

        // Runs after every layer is configured, so the view receives the finished hierarchy.
        connectDevice.setHierarchy(hierarchy);

        // Endless rotation of the loading image
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // Rotates linearly from 0 to 180 degrees over 2 seconds and restarts forever. It starts as
        // soon as the view is built, before showScanning is called.
        rotateAnimator = ObjectAnimator.ofFloat(
                connectDevice,
                "rotation",
                0.0F, 180.0F
        );
        rotateAnimator.setDuration(2000L);
        rotateAnimator.setInterpolator(linearInterpolator);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        rotationUpdater = new RotationUpdateListener(rotateAnimator);
        rotateAnimator.addUpdateListener(rotationUpdater);
        rotateAnimator.start();
    }

    /**
     * Shows the image, restarts the 5-second timer from zero and resumes the rotation.
     */
    public void showScanning() {
        connectDevice.setVisibility(VISIBLE);
        titleText.setText(context.getResources().getString(R.string.scanning));
        scanTimer.cancel();
        scanTimer.start();
        rotateAnimator.start();
    }

    /**
     * Hides the image and empties deviceList. A list passed to setDeviceList is emptied too,
     * because the reference is shared.
     */
    public void showIdle() {
        connectDevice.setVisibility(GONE);
        titleText.setText(context.getResources().getString(R.string.spp_le_button_scan));
        deviceList.clear();
        scanTimer.cancel();
        rotateAnimator.cancel();
    }

    @SuppressLint("MissingPermission")
    public final void connectToDevice(BluetoothDevice device) {
        try {
            ScanController.getInstance().stopScan();
            Intent intent = new Intent();
            intent.setAction("employService_broadcastReceiver");
            intent.putExtra("notify", "BoardCast_ConnectToDevice");
            intent.putExtra("address", device.getAddress());
            context.sendBroadcast(intent);
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the caller's list object itself, so showIdle clears the caller's list.
     */
    public void setDeviceList(List<DeviceItem> deviceList) {
        this.deviceList = deviceList;
    }
}
