/*
 * Drives the delay tab and the delay group screen end to end. Each test connects an amplifier
 * through AmpLink, resets all ten channel states and speaker slots, and opens the home screen on
 * the delay tab. It then works sliders, step buttons and slot taps and waits until the amplifier
 * holds the expected parameter bytes. sent, dragToEnd and hold are the shared gestures, and close
 * stops the link service after every test.
 */
package delay;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import CustomView.HorizontalProgressSeekBar;
import CustomView.LongClickButton;
import Employservice.EmployService;
import activity.delayGroupLinkActivity;
import activity.main.homeScreenActivity;
import amp.StandInAmplifier;
import app.dialog.SetDelayDialog;
import app.equalizer.state.ChannelBand;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.ui.DelayFragment;
import com.cyvotra.EL_PA6_8.R;
import device.protocol.Frame;
import support.AmpLink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DelayTest {
    StandInAmplifier amp;
    homeScreenActivity home;
    DelayFragment page;

    @Before
    public void openDelayPage() throws Exception {
        amp = AmpLink.connect("00:11:22:33:44:66");
        // Waits for the service's socket so the page's first sends reach the amplifier.
        AmpLink.await(() -> EmployService.socket != null);
        for (int ch = 0; ch < 10; ch++) {
            EqualizerState.channelStates[ch] = new ChannelBand();
            AppState.activeHorns[ch] = 0;
        }
        // channel 1 is a front-left tweeter (slot 0), channel 2 a front-right woofer (slot 5)
        EqualizerState.presetState.channel1Type = AppState.activeHorns[0] = 1;
        EqualizerState.presetState.channel2Type = AppState.activeHorns[1] = 9;
        AppState.currentChannel = 0;
        home = Robolectric.buildActivity(homeScreenActivity.class).setup().get();
        home.findViewById(R.id.home_tab_2).performClick();
        ShadowLooper.idleMainLooper();
        page = home.delayFragment;
    }

    @After
    public void close() {
        EmployService.stop();
    }

    /**
     * Waits until the entry "ch/code/0" exists and its low byte equals value & 0xFF, then compares
     * the whole entry with Frame.values16(value); the low-byte wait skips an older value still
     * held at the same key.
     */
    void sent(int ch, int code, int value) throws InterruptedException {
        AmpLink.await(() -> amp.params.containsKey(ch + "/" + code + "/0")
                && amp.params.get(ch + "/" + code + "/0")[0] == (value & 0xFF));
        assertArrayEquals(Frame.values16(value), amp.params.get(ch + "/" + code + "/0"));
    }

    static void dragToEnd(HorizontalProgressSeekBar bar) {
        // Presses just inside the thumb, then moves 50 px past the right edge so progress clamps
        // at the maximum whatever the bar's width.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.thumbX + 1, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, bar.getWidth() + 50, 5, 0));
    }

    /** Holds the button until it has repeated, then lets go: the release is also a tap. */
    static void hold(LongClickButton b, BooleanSupplier repeated) throws Exception {
        b.setPressed(true);
        b.performLongClick();
        // Runs at most 300 main-looper tasks, one per millisecond, so a repeat that never lands
        // ends the loop.
        for (int i = 0; i < 300 && !repeated.getAsBoolean(); i++) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        b.setPressed(false);
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        // After the queued repeats are drained, this click adds one more step, so a hold moves a
        // value at least two steps.
        b.performClick();
    }

    /** Slot tap opens its channel's delay; slider, tap and hold reach the amplifier; units relabel. */
    @Test
    public void setDelayFromSpeakerSlot() throws Exception {
        // Slot 5, the front-right woofer, is visible (0 is View.VISIBLE) and labelled with channel
        // 2.
        assertEquals(0, page.hornLayouts[5].getVisibility());
        assertEquals("CH-2", page.hornTexts[5].getText().toString());
        page.hornLayouts[5].performClick();
        ShadowLooper.idleMainLooper();
        SetDelayDialog dialog = (SetDelayDialog) home.getFragmentManager().findFragmentByTag("setDelayDialogFragment");
        assertEquals(1, AppState.currentChannel);

        dragToEnd(dialog.seekBar);
        sent(1, 14, SetDelayDialog.MAX_DELAY);
        dialog.decreaseButton.performClick();
        // One decrease step below MAX_DELAY sends 1919.
        sent(1, 14, 1919);
        assertEquals("19.99", page.hornButtons[5].getText().toString());
        assertEquals("19.99", dialog.valueText.getText().toString());
        // held + stops at the 20 ms top
        hold(dialog.increaseButton, () -> EqualizerState.channelStates[1].delay == 1920);
        // From 1919 one repeat reaches 1920 and the release tap does not pass it, so 1920 is the
        // top; channel 0's delay is untouched.
        sent(1, 14, 1920);
        assertEquals(0, EqualizerState.channelStates[0].delay);

        dialog.exitButton.performClick();
        ShadowLooper.idleMainLooper();
        page.cmButton.performClick();
        // 20 ms at sound's 34.3 cm per ms is 686.00 cm, and 686 / 2.54 gives 270.08 inches.
        assertEquals("686.00", page.hornButtons[5].getText().toString());
        page.inchButton.performClick();
        assertEquals("270.08", page.hornButtons[5].getText().toString());
        page.msButton.performClick();
        assertEquals("20.00", page.hornButtons[5].getText().toString());
    }

    /** The group screen sets each row's delay and cycles its link group; a hold steps its own row. */
    @Test
    public void delayGroupScreen() throws Exception {
        page.linkGroupButton.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        delayGroupLinkActivity screen = Robolectric.buildActivity(delayGroupLinkActivity.class, opened).setup().get();

        screen.increaseButtons[3].performClick();
        // One increase on row 3 sends 1 under code 14 and shows 0.01ms.
        sent(3, 14, 1);
        assertEquals("0.01ms", screen.valueTexts[3].getText().toString());
        hold(screen.increaseButtons[5], () -> EqualizerState.channelStates[5].delay > 0);
        // A repeat plus the release tap take row 5 to 2 or more while row 3 stays at 1.
        assertTrue(EqualizerState.channelStates[5].delay >= 2);
        sent(5, 14, EqualizerState.channelStates[5].delay);
        assertEquals(1, EqualizerState.channelStates[3].delay);
        screen.decreaseButtons[3].performClick();
        screen.decreaseButtons[3].performClick();
        // From 1, two decreases send 0: the second is held at the floor.
        sent(3, 14, 0);
        dragToEnd(screen.seekBars[7]);
        sent(7, 14, SetDelayDialog.MAX_DELAY);

        screen.groupButtons[2].performClick();
        // The first tap sends group 1 under code 15; eight more show 9 and the tenth wraps to 0,
        // so the button cycles through ten groups.
        sent(2, 15, 1);
        for (int i = 0; i < 8; i++) {
            screen.groupButtons[2].performClick();
        }
        assertEquals("9", screen.groupButtons[2].getText().toString());
        screen.groupButtons[2].performClick();
        sent(2, 15, 0);
        assertEquals("0", screen.groupButtons[2].getText().toString());

        screen.findViewById(R.id.id_delay_group_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
