/*
 * Exercises the equalizer tab and the manual EQ screen against channel 0 at the amplifier. Each
 * test connects, resets every channel's bands, sets every reset gain to 600 and opens the EQ tab
 * on channel 0, band 0. It then drives sliders, dialogs and plot drags and reads back what the
 * amplifier holds. Gains store 600 as 0 dB at 10 units per dB: 650 shows 5.0dB, 700 is +10 dB and
 * 800 the +20 dB top. Whole-channel writes land under code 13, band 0, where band b's gain is
 * value b * 5 + 1.
 */
package eq;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import CustomView.EQ_SeekBar;
import Employservice.EmployService;
import activity.main.homeScreenActivity;
import activity.manualEQActivity;
import amp.StandInAmplifier;
import app.equalizer.state.BandSettings;
import app.equalizer.state.ChannelBand;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.ui.EqFragment;
import com.cyvotra.EL_PA6_8.R;
import support.AmpLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxxhdpi")
public class EqTest {
    StandInAmplifier amp;
    homeScreenActivity home;
    EqFragment page;
    BandSettings[] bands;

    @Before
    public void openEqTab() throws Exception {
        amp = AmpLink.connect("00:11:22:33:44:10");
        AmpLink.await(() -> EmployService.socket != null);
        for (int ch = 0; ch < 10; ch++) {
            EqualizerState.channelStates[ch] = new ChannelBand();
            // Each channel's reset gains become 600, the value that the reset controls below send.
            Arrays.fill(AppState.resetGains[ch], 600);
        }
        AppState.currentChannel = AppState.selectedBand = 0;
        bands = EqualizerState.channelStates[0].bands;
        home = Robolectric.buildActivity(homeScreenActivity.class).setup().get();
        home.findViewById(R.id.home_tab_3).performClick();
        ShadowLooper.idleMainLooper();
        page = home.equalizerFragment;
    }

    @After
    public void close() {
        EmployService.stop();
    }

    /** Value i of parameter code (of band) of channel 0 at the amplifier. */
    int sent(int code, int band, int i) throws InterruptedException {
        String key = "0/" + code + "/" + band;
        AmpLink.await(() -> amp.params.containsKey(key));
        int[] d = amp.params.get(key);
        return d[i * 2] | d[i * 2 + 1] << 8;
    }

    /**
     * Idles before the lookup so the dialog fragment is attached, and after the click so its
     * effects settle.
     */
    static void tap(Activity a, String tag, int id) {
        ShadowLooper.idleMainLooper();
        ((DialogFragment) a.getFragmentManager().findFragmentByTag(tag)).getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static void drag(View v, float x0, float y0, float x1, float y1) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
    }

    @Test
    public void pickChannel() {
        // Picking channel 4 makes the page re-read that channel, so band 2 at 650 shows 5.0dB.
        EqualizerState.channelStates[4].bands[2].gainMid = 650;
        page.channelButtons[4].performClick();
        assertEquals("5.0dB", text(page.bandViews[2].gainText));
    }

    @Test
    public void dragSliderAndCurveFollows() throws Exception {
        EQ_SeekBar bar = page.bandViews[16].gainSeekBar;
        // Presses inside the thumb and moves 50 px up, past the top, so band 16 clamps at 20.0dB
        // and the record holds 800 at value 81 (16 * 5 + 1).
        drag(bar, bar.thumbX + 1, bar.thumbDrawY + 1, bar.thumbX + 1, bar.thumbDrawY - 50);
        assertEquals("20.0dB", text(page.bandViews[16].gainText));
        // band 16 is centred on table point 128 (800 Hz)
        assertEquals(20.0, page.eqLine.bandGains[16][128], 0.5);
        assertEquals(800, sent(13, 0, 16 * 5 + 1));
    }

    @Test
    public void dialogsSetGainFrequencyAndQ() throws Exception {
        page.bandViews[3].gainText.performClick();
        tap(home, "setEQFreqBWGainDialogFragment", R.id.eq_seek_inc);
        // One gain step above 600 is 601, a tenth of a dB.
        assertEquals(601, sent(12, 3, 0));
        tap(home, "setEQFreqBWGainDialogFragment", R.id.eq_seek_exit);
        page.bandViews[3].freqText.performClick();
        // 40 Hz is table point 24; one point down is 38 Hz
        tap(home, "setEQDialogFragment", R.id.eq_seek_sub);
        assertEquals("38Hz", text(page.bandViews[3].freqText));
        assertEquals(38, sent(11, 3, 0));
        tap(home, "setEQDialogFragment", R.id.eq_seek_exit);
        page.bandViews[3].bandwidthText.performClick();
        tap(home, "setEQFreqBWGainDialogFragment", R.id.eq_seek_inc);
        assertEquals(15, sent(10, 3, 0));
    }

    @Test
    public void resetOneBand() throws Exception {
        bands[5].gainMid = 700;
        // The first press sends the stored reset gain 600. The second brings back 700 (10.0dB), so
        // the button switches between the reset value and the previous one.
        page.bandViews[5].resetButton.performClick();
        assertEquals(600, sent(12, 5, 0));
        page.bandViews[5].resetButton.performClick();
        assertEquals("10.0dB", text(page.bandViews[5].gainText));
    }

    @Test
    public void bypassAndRestore() throws Exception {
        bands[7].gainMid = 520;
        page.bypassButton.performClick();
        tap(home, "alertDialogFragment", R.id.eq_alter_ok);
        // Bypass with OK flattens band 7 from 520 to 600 and relabels the button. Clearing
        // amp.params then makes sent wait for the restore write, which brings back 520.
        assertEquals(600, bands[7].gainMid);
        assertEquals(600, sent(13, 0, 7 * 5 + 1));
        assertEquals("Restore EQ", text(page.bypassButton));
        amp.params.clear();
        page.bypassButton.performClick();
        tap(home, "alertDialogFragment", R.id.eq_alter_ok);
        assertEquals(520, bands[7].gainMid);
        assertEquals(520, sent(13, 0, 7 * 5 + 1));
    }

    @Test
    public void resetChannelOnlyOnOk() throws Exception {
        bands[9].gainMid = 777;
        page.resetButton.performClick();
        tap(home, "alertDialogFragment", R.id.eq_alter_cancel);
        // Cancel leaves band 9 at 777; only OK resets it, showing 0.0dB and sending 600 in the
        // channel record.
        assertEquals(777, bands[9].gainMid);
        page.resetButton.performClick();
        tap(home, "alertDialogFragment", R.id.eq_alter_ok);
        assertEquals("0.0dB", text(page.bandViews[9].gainText));
        assertEquals(600, sent(13, 0, 9 * 5 + 1));
    }

    manualEQActivity openManual() {
        page.manualButton.performClick();
        // The recorded intent is not launched under Robolectric, so the screen is built directly
        // after checking its class.
        assertEquals(manualEQActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        return Robolectric.buildActivity(manualEQActivity.class).setup().get();
    }

    @Test
    public void manualDragBandAndEdge() throws Exception {
        manualEQActivity m = openManual();
        m.bandColumns[2].gainButton.performClick();
        // the plot's width spans table points 0..240 and its height gain steps 0..400: point 120
        // (632 Hz) and step 300 (+10 dB)
        float left = m.eqView.leftMargin, step = m.eqView.stepWidth, rise = m.eqView.plotHeight / 400;
        // The .5 offsets aim at the middle of point 120 and step 300 so the plot lands on them.
        // Step 300 sends 700, so gain runs from 400 at the bottom of the plot.
        drag(m.eqView, 0, 0, left + 120.5f * step, m.eqView.plotHeight - 300.5f * rise);
        assertEquals(700, sent(12, 2, 0));
        assertEquals("632Hz", text(m.bandColumns[2].freqButton));
        m.filterViews[0].freqText.performClick();
        drag(m.eqView, 0, 0, left + 100.5f * step, 0);
        // With filter 0's frequency picked instead, a drag to point 100 sends 355 under code 3.
        assertEquals(355, sent(3, 0, 0));
    }

    @Test
    public void manualPickAndStep() throws Exception {
        manualEQActivity m = openManual();
        m.bandColumns[5].freqButton.performClick();
        m.findViewById(R.id.eq_m_freq_inc).performClick();
        // Band 5's frequency increase sends 65 under code 11. The step button then shows 66Hz
        // under the one-based title Band 6.
        assertEquals(65, sent(11, 5, 0));
        m.stepButton.performClick();
        assertEquals("Band 6", text(m.valueTitle));
        assertEquals("66Hz", text(m.valueTexts[0]));
        m.findViewById(R.id.eq_m_gain_sub).performClick();
        assertEquals(599, sent(12, 5, 0));
        m.findViewById(R.id.eq_m_q_inc).performClick();
        assertEquals(15, sent(10, 5, 0));
        // the gain step stops at +20 dB
        bands[5].gainMid = 800;
        m.bandColumns[5].gainButton.performClick();
        m.stepButton.performClick();
        assertEquals(800, bands[5].gainMid);
    }

    @Test
    public void manualFilterTypeAndSlope() throws Exception {
        manualEQActivity m = openManual();
        m.filterViews[0].typeButton.performClick();
        tap(m, "filterDialog", R.id.id_filter_1);
        // Filter 0's option 1 sends 1 under code 1 and reads Bessel. Filter 1's option 0 sends 0
        // under code 4, and slope option 4 sends 3 under code 2, reading 24 dB/oct.
        assertEquals(1, sent(1, 0, 0));
        assertEquals("Bessel", text(m.filterViews[0].typeButton));
        m.filterViews[1].typeButton.performClick();
        tap(m, "filterDialog", R.id.id_filter_0);
        assertEquals(0, sent(4, 0, 0));
        m.filterViews[0].label.performClick();
        tap(m, "oct_selectDialogFragment", R.id.id_oct_4);
        assertEquals(3, sent(2, 0, 0));
        assertEquals("24 dB/oct", text(m.filterViews[0].label));
    }

    @Test
    public void manualBypassResetAndBack() throws Exception {
        bands[1].gainMid = 650;
        manualEQActivity m = openManual();
        m.bypassButton.performClick();
        tap(m, "alertDialogFragment", R.id.eq_alter_ok);
        // Value 6 is band 1's gain (1 * 5 + 1).
        assertEquals(600, sent(13, 0, 6));
        // Band 1 is set back to 650 and params cleared, so the awaited write is the reset's own.
        bands[1].gainMid = 650;
        amp.params.clear();
        m.resetButton.performClick();
        tap(m, "alertDialogFragment", R.id.eq_alter_ok);
        assertEquals(600, sent(13, 0, 6));
        m.backButton.performClick();
        assertTrue(m.isFinishing());
    }
}
