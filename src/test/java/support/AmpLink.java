package support;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import Employservice.EmployService;
import amp.StandInAmplifier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Joins the stand-in amplifier to the app under Robolectric, whose Bluetooth socket is two pipes.
 */
public final class AmpLink {
    private AmpLink() {
    }

    /**
     * Runs EmployService (Robolectric does not run started services), attaches a stand-in
     * amplifier to the socket of address and asks the service to connect, as the scan screen does.
     */
    public static StandInAmplifier connect(String address) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(EmployService.class).create();
        StandInAmplifier amp = attach(address);
        Intent intent = new Intent("employService_broadcastReceiver");
        intent.putExtra("notify", "BoardCast_ConnectToDevice");
        intent.putExtra("address", address);
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        return amp;
    }

    /** Attaches a stand-in amplifier to the socket the app opens to address. */
    public static StandInAmplifier attach(String address) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                .createRfcommSocketToServiceRecord(EmployService.SPP_UUID);
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        StandInAmplifier amp = new StandInAmplifier();
        amp.attach(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
        return amp;
    }

    /** Runs the main looper until the condition holds or 5 s pass: replies come on the link's threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
