/*
 * Drives the app from launch to a connected home screen and records what it shows. The steps run
 * in a fixed order. First the splash delay elapses. Each started activity is then built through
 * follow. The amplifier is attached to the socket for AMP before the scan reports that device.
 * Finally the test waits on state that the link's threads set. The drawing and printing helpers
 * only read the views at the end.
 */
package start;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.Duration;

import Employservice.EmployService;
import activity.launchPageActivity;
import activity.main.homeScreenActivity;
import activity.scanDeviceActivity;
import app.data.PlaylistStore;
import support.AmpLink;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the launcher activity, then the main screen;
 * the stand-in amplifier is announced to the scan as a found device and attached to the app's
 * Bluetooth link when the app connects. Writes target/start.png and prints the screen's texts.
 * Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The same address goes to AmpLink.attach and to getRemoteDevice, so the device the scan lists
     * is the one whose socket has the amplifier behind it.
     */
    static final String AMP = "00:11:22:33:44:55";

    @Test
    public void start() throws Exception {
        // The host starts the service the application asks for (Robolectric runs none by itself).
        Robolectric.buildService(EmployService.class).create();
        Activity splash = Robolectric.buildActivity(launchPageActivity.class).setup().get();
        // Runs the main looper past the splash delay, so the launcher's posted start of the next
        // activity has run before follow reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(launchPageActivity.SPLASH_TIME));
        homeScreenActivity home = (homeScreenActivity) follow(splash);

        home.connectButton.performClick();
        scanDeviceActivity scan = (scanDeviceActivity) follow(home);
        // Attached before the row is clicked, so the socket already has the amplifier on its far
        // end when the app connects.
        AmpLink.attach(AMP);
        BluetoothDevice amp = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(AMP);
        shadowOf(amp).setName("EL-PA6.8 stand-in");
        // Delivers the device the way discovery would: idling the looper next hands this broadcast
        // to the scan screen's receiver.
        scan.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, amp));
        ShadowLooper.idleMainLooper();
        print("scan", scan);
        ListView list = scan.findViewById(com.cyvotra.EL_PA6_8.R.id.id_device_list);
        // Builds the first list row on its own; the test relies on the announced amplifier being
        // entry 0.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(com.cyvotra.EL_PA6_8.R.id.id_ly).performClick();
        // Polls for up to 5 s, since the connection state is set from the link's threads. The app
        // counts as connected only once PlaylistStore.busy is true and the button shows the
        // home_connected text.
        AmpLink.await(() -> PlaylistStore.busy && home.connectButton.getText().toString().equals(home.getString(com.cyvotra.EL_PA6_8.R.string.home_connected)));
        // One more second lets delayed main-thread work from the connection reach the views before
        // they are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = home.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly the bitmap's 1080 x 1920 before
        // drawing, so the screenshot covers the whole window at that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print("home (connected: " + PlaylistStore.busy + ", screenshot target/start.png)", home);
    }

    /** The activity the given one started, set up as Android would. */
    static Activity follow(Activity from) {
        // This takes the intent that from started, so from must have started an activity. setup
        // then takes the new activity through create, start and resume with that intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(String title, Activity activity) {
        System.out.println("== " + title + " ==");
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Texts are printed depth-first in child order, and empty ones are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
