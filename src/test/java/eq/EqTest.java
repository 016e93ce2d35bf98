package eq;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import CustomView.EQ_SeekBar;
import CustomView.Manual_EQ;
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
            EqualizerState.savedChannels[ch] = new ChannelBand();
            java.util.Arrays.fill(AppState.resetGains[ch], 600);
        }
        AppState.currentChannel = 0;
        AppState.selectedBand = 0;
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

    /** Waits for parameter code of band (0 for channel codes) of channel 0 and returns its first value. */
    int sent(int code, int band) throws InterruptedException {
        String key = "0/" + code + "/" + band;
        AmpLink.await(() -> amp.params.containsKey(key));
        int[] d = amp.params.get(key);
        return d[0] | d[1] << 8;
    }

    static void tap(Activity a, String tag, int id) {
        ShadowLooper.idleMainLooper();
        ((DialogFragment) a.getFragmentManager().findFragmentByTag(tag)).getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void drag(View v, float x0, float y0, float x1, float y1) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
    }

    @Test
    public void pickChannelShowsItsBands() {
        EqualizerState.channelStates[4].bands[2].gainMid = 650;
        page.channelButtons[4].performClick();
        assertEquals(4, AppState.currentChannel);
        assertEquals("5.0dB", page.bandViews[2].gainText.getText().toString());
        assertEquals(R.drawable.btn_press, shadowOf(page.channelButtons[4].getBackground()).getCreatedFromResId());
    }

    @Test
    public void dragSliderSetsGainAndCurveFollows() throws Exception {
        EQ_SeekBar bar = page.bandViews[16].gainSeekBar;
        drag(bar, bar.thumbX + 1, bar.thumbDrawY + 1, bar.thumbX + 1, bar.thumbDrawY - 50);
        assertEquals(800, bands[16].gainMid);
        assertEquals("20.0dB", page.bandViews[16].gainText.getText().toString());
        assertEquals(R.mipmap.chs_eq_resetg_press, shadowOf(page.bandViews[16].resetButton.getDrawable()).getCreatedFromResId());
        // band 16 is centred on table point 128 (800 Hz)
        assertEquals(20.0, page.eqLine.bandGains[16][128], 0.5);
        assertEquals(0.0, page.eqLine.bandGains[16][0], 0.1);
        AmpLink.await(() -> amp.params.containsKey("0/13/0"));
        assertEquals(800, amp.params.get("0/13/0")[162] | amp.params.get("0/13/0")[163] << 8);
    }

    @Test
    public void dialogsSetGainFrequencyAndQ() throws Exception {
        page.bandViews[3].gainText.performClick();
        tap(home, "setEQFreqBWGainDialogFragment", R.id.eq_seek_inc);
        assertEquals(601, bands[3].gainMid);
        assertEquals(601, sent(12, 3));
        tap(home, "setEQFreqBWGainDialogFragment", R.id.eq_seek_exit);
        page.bandViews[3].freqText.performClick();
        tap(home, "setEQDialogFragment", R.id.eq_seek_sub);
        // 40 Hz is table point 24; one point down is 38 Hz
        assertEquals("38Hz", page.bandViews[3].freqText.getText().toString());
        assertEquals(38, sent(11, 3));
        tap(home, "setEQDialogFragment", R.id.eq_seek_exit);
        int q = bands[3].gainHigh;
        page.bandViews[3].bandwidthText.performClick();
        tap(home, "setEQFreqBWGainDialogFragment", R.id.eq_seek_inc);
        assertEquals(q + 1, bands[3].gainHigh);
        assertEquals(q + 1, sent(10, 3));
    }

    @Test
    public void resetIconSavesAndRestoresOneBand() throws Exception {
        bands[5].gainMid = 700;
        page.bandViews[5].resetButton.performClick();
        assertEquals(600, bands[5].gainMid);
        assertEquals(600, sent(12, 5));
        page.bandViews[5].resetButton.performClick();
        assertEquals(700, bands[5].gainMid);
        assertEquals("10.0dB", page.bandViews[5].gainText.getText().toString());
    }

    @Test
    public void bypassFlattensAndRestores() {
        bands[7].gainMid = 520;
        page.bypassButton.performClick();
        tap(home, "alertDialogFragment", R.id.eq_alter_ok);
        assertEquals(600, bands[7].gainMid);
        assertEquals("Restore EQ", page.bypassButton.getText().toString());
        page.bypassButton.performClick();
        tap(home, "alertDialogFragment", R.id.eq_alter_ok);
        assertEquals(520, bands[7].gainMid);
        assertEquals("Bypass EQ", page.bypassButton.getText().toString());
    }

    @Test
    public void resetRestoresOriginalBandsOnlyOnOk() throws Exception {
        bands[9].gainMid = 777;
        page.resetButton.performClick();
        tap(home, "alertDialogFragment", R.id.eq_alter_cancel);
        assertEquals(777, bands[9].gainMid);
        page.resetButton.performClick();
        tap(home, "alertDialogFragment", R.id.eq_alter_ok);
        assertEquals(600, bands[9].gainMid);
        assertEquals("0.0dB", page.bandViews[9].gainText.getText().toString());
        sent(13, 0);
    }

    manualEQActivity openManual() {
        page.manualButton.performClick();
        assertEquals(manualEQActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        return Robolectric.buildActivity(manualEQActivity.class).setup().get();
    }

    @Test
    public void manualDragMovesBandAndEdge() throws Exception {
        manualEQActivity m = openManual();
        m.bandColumns[2].gainButton.performClick();
        Manual_EQ eq = m.eqView;
        drag(eq, 0, 0, 3 * 120, eq.plotHeight - 300);
        assertEquals(700, bands[2].gainMid);
        assertEquals(632, bands[2].gainLow);
        assertEquals(700, sent(12, 2));
        assertEquals("632Hz", m.bandColumns[2].freqButton.getText().toString());
        m.filterViews[0].freqText.performClick();
        drag(eq, 0, 0, eq.stepWidth * 100, 0);
        assertEquals(355, EqualizerState.channelStates[0].highPassFreq);
        assertEquals(355, sent(3, 0));
    }

    @Test
    public void manualPickAndStepFrequencyGainAndQ() throws Exception {
        manualEQActivity m = openManual();
        m.bandColumns[5].freqButton.performClick();
        assertEquals("Band 6", m.valueTitle.getText().toString());
        m.findViewById(R.id.eq_m_freq_inc).performClick();
        assertEquals(65, bands[5].gainLow);
        m.stepButton.performClick();
        assertEquals(66, bands[5].gainLow);
        m.findViewById(R.id.eq_m_gain_sub).performClick();
        assertEquals(599, sent(12, 5));
        m.findViewById(R.id.eq_m_q_inc).performClick();
        assertEquals(bands[5].gainHigh, sent(10, 5));
        assertEquals("-0.1dB", m.valueTexts[1].getText().toString());
    }

    @Test
    public void manualFilterTypeAndSlope() throws Exception {
        manualEQActivity m = openManual();
        m.filterViews[0].typeButton.performClick();
        tap(m, "filterDialog", R.id.id_filter_1);
        assertEquals(1, sent(1, 0));
        assertEquals("Bessel", m.filterViews[0].typeButton.getText().toString());
        m.filterViews[1].typeButton.performClick();
        tap(m, "filterDialog", R.id.id_filter_0);
        assertEquals(0, sent(4, 0));
        m.filterViews[0].label.performClick();
        tap(m, "oct_selectDialogFragment", R.id.id_oct_4);
        assertEquals(3, sent(2, 0));
        assertEquals("24 dB/oct", m.filterViews[0].label.getText().toString());
    }

    @Test
    public void manualBypassResetAndBack() throws Exception {
        bands[1].gainMid = 650;
        manualEQActivity m = openManual();
        m.bypassButton.performClick();
        tap(m, "alertDialogFragment", R.id.eq_alter_ok);
        assertEquals(600, bands[1].gainMid);
        assertEquals("Restore EQ", m.bypassButton.getText().toString());
        bands[1].gainMid = 650;
        m.resetButton.performClick();
        tap(m, "alertDialogFragment", R.id.eq_alter_ok);
        assertEquals(600, bands[1].gainMid);
        sent(13, 0);
        m.backButton.performClick();
        assertTrue(m.isFinishing());
    }
}
