/*
 * Runs the Bluetooth scan screen under Robolectric. The home screen's connect button opens it, a
 * device found twice is listed once, and discovery stops when the scan window ends. Tapping a row
 * connects through the service, and the connect button then disconnects. The second test checks
 * that the timer of a closed scan screen does not stop discovery started by a newer one. idleUntil
 * advances the main looper's clock to an absolute elapsedRealtime, so events can be placed
 * relative to when a screen opened.
 */
package scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import Employservice.EmployService;
import activity.main.homeScreenActivity;
import activity.scanDeviceActivity;
import app.data.PlaylistStore;
import com.cyvotra.EL_PA6_8.R;
import support.AmpLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    static final String AMP = "00:11:22:33:44:66";

    @Test
    public void scanListsTheAmplifierTapConnectsAndToggleDisconnects() throws Exception {
        // The service is created first so it exists when a row tap connects.
        Robolectric.buildService(EmployService.class).create();
        homeScreenActivity home = Robolectric.buildActivity(homeScreenActivity.class).setup().get();
        home.connectButton.performClick();
        // Robolectric records the started activity without launching it, so the intent is passed
        // to a built scan screen by hand.
        Intent next = shadowOf(home).getNextStartedActivity();
        scanDeviceActivity scan = Robolectric.buildActivity(scanDeviceActivity.class, next).setup().get();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());

        AmpLink.attach(AMP);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(AMP);
        shadowOf(device).setName("Amp");
        scan.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // The same device is reported twice to check that it is listed only once.
        scan.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // The 5-second scan window ends: the scan stops, the found device stays listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        ListView list = scan.findViewById(R.id.id_device_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Amp", ((TextView) row.findViewById(R.id.id_name)).getText().toString());
        assertEquals(AMP, ((TextView) row.findViewById(R.id.id_id)).getText().toString());

        // Tapping the row closes the scan screen and starts the connection. Once the link is up,
        // the label reads "Connected" and the playlist store is marked busy.
        row.findViewById(R.id.id_ly).performClick();
        assertTrue(scan.isFinishing());
        AmpLink.await(() -> "Connected".equals(home.connectButton.getText().toString()));
        assertTrue(PlaylistStore.busy);
        assertEquals("Connected", home.connectButton.getText().toString());

        // A second tap on the same button disconnects, which clears busy and restores the
        // "Connect" label.
        home.connectButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(PlaylistStore.busy);
        assertEquals("Connect", home.connectButton.getText().toString());
    }

    @Test
    public void aClosedScanScreensTimerLeavesTheNextScanRunning() {
        homeScreenActivity home = Robolectric.buildActivity(homeScreenActivity.class).setup().get();
        // Taken before the first screen opens, so both targets below are measured from the start
        // of its window.
        long firstOpened = SystemClock.elapsedRealtime();
        home.connectButton.performClick();
        ActivityController<scanDeviceActivity> first =
                Robolectric.buildActivity(scanDeviceActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        idleUntil(firstOpened + 2000);
        // The first screen closes 2 s in, before its own timer fires at about 5 s. The second
        // screen opens at that point, so its window runs to about 7 s.
        first.pause().stop().destroy();
        home.connectButton.performClick();
        scanDeviceActivity scan = Robolectric.buildActivity(scanDeviceActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // past the first screen's window, within the second's
        idleUntil(firstOpened + 5500);
        // At 5.5 s, discovery is still running, and a device found now still lands in the new
        // screen's list.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(AMP);
        scan.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ListView) scan.findViewById(R.id.id_device_list)).getAdapter().getCount());
    }

    static void idleUntil(long time) {
        // Clamped at zero because the clock may already be past the target, which would make the
        // duration negative.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, time - SystemClock.elapsedRealtime())));
    }
}
