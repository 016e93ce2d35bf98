/*
 * Covers the home screen: the splash hand-off, tab switching, the main and sub volume controls,
 * mute, the input source and noise pickers, and recalling, saving and deleting user presets. The
 * setup only builds homeScreenActivity and takes its home fragment. Tests that need the amplifier
 * connect through AmpLink themselves and stop the service at the end. dialogView, hold and
 * dragToRight are the shared gestures, each idling the main looper so queued UI work lands before
 * the asserts.
 */
package home;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import CustomView.CirclePicView;
import CustomView.LongClickButton;
import Employservice.EmployService;
import activity.launchPageActivity;
import activity.main.homeScreenActivity;
import amp.StandInAmplifier;
import app.dialog.NameDialog;
import app.equalizer.state.EqualizerState;
import app.ui.HomeFragment;
import com.cyvotra.EL_PA6_8.R;
import support.AmpLink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    homeScreenActivity home;
    HomeFragment page;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(homeScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        page = home.homeFragment;
    }

    View dialogView(String tag, int id) {
        // Idles so a dialog shown by the previous click is attached before the lookup by tag.
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) home.getFragmentManager().findFragmentByTag(tag)).getView().findViewById(id);
    }

    /** Holds the button until its first repeat is queued, then lets go (under Robolectric the
     *  repeat thread does not sleep, so a longer hold floods the main looper). */
    static void hold(LongClickButton b) throws Exception {
        b.setPressed(true);
        b.performLongClick();
        // Message 1 in the button's handler is a queued repeat.
        while (!b.handler.hasMessages(1)) {
            Thread.yield();
        }
        b.setPressed(false);
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }

    /** Drags a dial to its 3 o'clock point: 225 of its 270 degrees. */
    static void dragToRight(CirclePicView dial) {
        // A single ACTION_DOWN at the right edge, halfway down, is enough to set the dial.
        dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, dial.getWidth(), dial.getHeight() / 2f, 0));
    }

    @Test
    public void splashOpensTheMainScreen() {
        launchPageActivity splash = Robolectric.buildActivity(launchPageActivity.class).setup().get();
        // Advances the main looper by SPLASH_TIME so the splash's delayed start fires.
        ShadowLooper.idleMainLooper(launchPageActivity.SPLASH_TIME, TimeUnit.MILLISECONDS);
        assertEquals(homeScreenActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsSwitchPages() {
        assertFalse(page.isHidden());
        home.findViewById(R.id.home_tab_4).performClick();
        ShadowLooper.idleMainLooper();
        // Tab 4 shows the player and hides the home and equalizer pages; tab 0 reverses this.
        assertFalse(home.playerFragment.isHidden());
        assertTrue(page.isHidden() && home.equalizerFragment.isHidden());
        home.findViewById(R.id.home_tab_0).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isHidden());
        assertTrue(home.playerFragment.isHidden());
    }

    @Test
    public void mainVolumeByTapHoldAndDialReachesTheAmplifier() throws Exception {
        StandInAmplifier amp = AmpLink.connect("00:11:22:33:44:70");
        EqualizerState.presetState.gainOffset = 119;
        page.mainIncButton.performClick();
        page.mainIncButton.performClick();
        // From 119, two increases stop at 120, shown as 60.0, so the ceiling is 120 and the
        // display is gainOffset / 2.
        assertEquals("60.0", page.mainVolumeText.getText().toString());
        hold(page.mainDecButton);
        assertTrue(EqualizerState.presetState.gainOffset < 120);
        assertEquals(EqualizerState.presetState.gainOffset / 2.0 + "", page.mainVolumeText.getText().toString());
        dragToRight(page.mainVolumeView);
        // The dial's 3 o'clock point is 225/270 of 120, which is 100, shown as 50.0 and sent as
        // main volume 100.
        assertEquals("50.0", page.mainVolumeText.getText().toString());
        AmpLink.await(() -> amp.mainVolume == 100);
        assertEquals(100, amp.mainVolume);
        EmployService.stop();
    }

    @Test
    public void subVolumeMovesBothSubChannels() throws Exception {
        EqualizerState.channelStates[6].gain = 599;
        EqualizerState.channelStates[7].gain = 10;
        page.subIncButton.performClick();
        page.subIncButton.performClick();
        assertEquals("60.0", page.subVolumeText.getText().toString());
        // Two increases move channel 6 from 599 to the 600 ceiling and set channel 7 from 10 to
        // 600 as well, so the sub control writes one value to both. The display is gain / 10.
        assertEquals(600, EqualizerState.channelStates[7].gain);
        hold(page.subDecButton);
        assertTrue(EqualizerState.channelStates[6].gain < 600);
        assertEquals(EqualizerState.channelStates[7].gain / 10.0 + "", page.subVolumeText.getText().toString());
        dragToRight(page.subVolumeView);
        assertEquals("50.0", page.subVolumeText.getText().toString());
        // 225/270 of 600 is 500 on both sub channels, shown as 50.0.
        assertEquals(500, EqualizerState.channelStates[6].gain);
        assertEquals(500, EqualizerState.channelStates[7].gain);
    }

    @Test
    public void muteToggles() {
        EqualizerState.presetState.label = 1;
        page.muteButton.performClick();
        assertEquals(R.mipmap.output_mute_press, shadowOf(page.muteButton.getDrawable()).getCreatedFromResId());
        // Tapping the surrounding layout unmutes and restores the normal icon, while label stays
        // 1.
        page.muteLayout.performClick();
        assertEquals(1, EqualizerState.presetState.label);
        assertEquals(R.mipmap.output_mute_normal, shadowOf(page.muteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickInputSourceAndNoiseMode() {
        page.inputSourceButton.performClick();
        ((ViewGroup) dialogView("inputSourceSelectDialogFragment", R.id.input_source_options)).getChildAt(3).performClick();
        // Option 3 of the source list is Bluetooth; in the noise list option 9 reads Noise 9 and
        // option 0 reads Off.
        assertEquals("Bluetooth", page.inputSourceButton.getText().toString());
        page.noiseButton.performClick();
        ((ViewGroup) dialogView("noisedialog", R.id.noise_mode_options)).getChildAt(9).performClick();
        assertEquals("Noise 9", page.noiseButton.getText().toString());
        // Idles so the first noise dialog has closed before a new one is opened under the same
        // tag.
        ShadowLooper.idleMainLooper();
        page.noiseButton.performClick();
        ((ViewGroup) dialogView("noisedialog", R.id.noise_mode_options)).getChildAt(0).performClick();
        assertEquals("Off", page.noiseButton.getText().toString());
    }

    @Test
    public void userPresetsPickSaveAndDelete() throws Exception {
        StandInAmplifier amp = AmpLink.connect("00:11:22:33:44:71");
        AmpLink.await(() -> EmployService.socket != null);
        page.userButtons[2].performClick();
        dialogView("userGroupDialog", R.id.user_group_recall).performClick();
        ShadowLooper.idleMainLooper();
        // Recall marks the picked preset button with the pressed background.
        assertEquals(R.drawable.user_press_matrix, shadowOf(page.userButtons[2].getBackground()).getCreatedFromResId());

        page.userButtons[3].performClick();
        dialogView("userGroupDialog", R.id.user_group_save).performClick();
        ShadowLooper.idleMainLooper();
        ((NameDialog) home.getFragmentManager().findFragmentByTag("nameDialog")).nameInput.setText("Bass 低音");
        dialogView("nameDialog", R.id.user_group_name_save).performClick();
        // Waits for preset 3's eighth channel record. Byte 6 of the GBK name is the second byte of
        // its first Chinese character, so it checks the name was encoded as GBK.
        AmpLink.await(() -> amp.records[3][7] != null);
        ShadowLooper.idleMainLooper();
        assertEquals("Bass 低音", page.userButtons[3].getText().toString());
        byte[] gbk = "Bass 低音".getBytes("GBK");
        assertEquals(gbk[6] & 0xFF, amp.names[3][6]);

        page.userButtons[3].performClick();
        dialogView("userGroupDialog", R.id.user_group_delete).performClick();
        dialogView("groupDeleteDialog", R.id.btn_delete).performClick();
        // A confirmed delete zeroes all 16 name values at the amplifier, and the button falls back
        // to Preset3.
        AmpLink.await(() -> amp.names[3][0] == 0);
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[16], amp.names[3]);
        assertEquals("Preset3", page.userButtons[3].getText().toString());
        EmployService.stop();
    }
}
