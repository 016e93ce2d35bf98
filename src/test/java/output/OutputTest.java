package output;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import CustomView.HorizontalProgressSeekBar;
import CustomView.LongClickButton;
import Employservice.EmployService;
import activity.main.homeScreenActivity;
import amp.StandInAmplifier;
import app.dialog.NumberPickerDialog;
import app.dialog.OutputTypeDialog;
import app.equalizer.state.ChannelBand;
import app.equalizer.state.ChannelPresets;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.ui.MainPagerFragment;
import app.ui.MixerFragment;
import app.ui.OutputFragment;
import com.cyvotra.EL_PA6_8.R;
import data.FrequencyTable;
import device.protocol.Frame;
import support.AmpLink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OutputTest {
    /**
     * Rebuilt for every test by openOutputTab; the tests read the amplifier's params map and
     * commands list.
     */
    StandInAmplifier amp;
    homeScreenActivity home;
    MainPagerFragment pager;
    OutputFragment out;

    @Before
    public void openOutputTab() throws Exception {
        amp = AmpLink.connect("00:11:22:33:44:77");
        // The activity is built only after the service has a socket, so the taps below can reach
        // the amplifier.
        AmpLink.await(() -> EmployService.socket != null);
        // Channel and preset state is static, so it is replaced here; otherwise values set by one
        // test, such as ch(0).gain, would carry into the next.
        for (int ch = 0; ch < 10; ch++) {
            EqualizerState.channelStates[ch] = new ChannelBand();
        }
        EqualizerState.presetState = new ChannelPresets();
        // pickChannel changes the current channel, so each test starts again from channel 0.
        AppState.currentChannel = 0;
        home = Robolectric.buildActivity(homeScreenActivity.class).setup().get();
        // The first home tab holds the main pager, whose output and mixer fragments the tests use.
        tap(home.findViewById(R.id.home_tab_1));
        pager = home.mainPagerFragment;
        out = pager.outputFragment;
    }

    @After
    public void close() {
        // Ends the link that openOutputTab opened.
        EmployService.stop();
    }

    static ChannelBand ch(int i) {
        return EqualizerState.channelStates[i];
    }

    static String text(View v) {
        return ((android.widget.TextView) v).getText().toString();
    }

    /**
     * Idling the main looper after the click runs any work the click posted, such as showing a
     * dialog, before the test checks the result.
     */
    static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    <T extends DialogFragment> T dialog(String tag) {
        return (T) home.getFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The dialog can be found by its tag only after the first tap's looper idle has committed it.
     */
    void choose(View opener, String tag, int id) {
        tap(opener);
        tap(dialog(tag).getView().findViewById(id));
    }

    /**
     * The amplifier stores each value as low and high bytes under "channel/code/0". The wait ends
     * on the low byte alone, and the assert then checks both bytes. For example, 1000 waits for
     * low byte 232 and then asserts 232 | 3 << 8 = 1000.
     */
    void sent(int ch, int code, int value) throws InterruptedException {
        String key = ch + "/" + code + "/0";
        AmpLink.await(() -> amp.params.containsKey(key) && amp.params.get(key)[0] == (value & 0xFF));
        assertEquals(value, amp.params.get(key)[0] | amp.params.get(key)[1] << 8);
    }

    /**
     * The press lands one pixel right of the thumb so it grabs the thumb; the move then goes to x.
     * The tests pass x beyond either end (-50, 10000) to push the bar to its limit.
     */
    static void drag(HorizontalProgressSeekBar bar, float x) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.thumbX + 1, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 5, 0));
    }

    /** Holding a button fires its repeat listener once an interval. */
    static void hold(LongClickButton b, int repeats) {
        // Calls the repeat listener directly instead of waiting through real intervals, then idles
        // once so any posted updates run.
        for (int i = 0; i < repeats; i++) {
            b.repeatListener.onRepeat();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The tab buttons turn the pager; the lock panel asks for a refresh (notify 7). */
    @Test
    public void switchOutputAndMixer() {
        tap(pager.mixerButton);
        assertTrue(pager.mixerFragment.getView().isShown());
        assertFalse(out.getView().isShown());
        tap(pager.outputButton);
        assertTrue(out.getView().isShown());
        // the link's own refreshes (notify 0) may come in around the tap
        long asked = refreshes(7);
        tap(pager.encryptButton);
        // The single tap on the lock panel must add exactly one notify-7 broadcast to the count
        // taken before it.
        assertEquals(asked + 1, refreshes(7));
    }

    /**
     * Counts every broadcast the application has sent so far whose int extra "notify" equals the
     * argument; an intent without the extra reads as -1.
     */
    long refreshes(int notify) {
        return shadowOf(home.getApplication()).getBroadcastIntents().stream()
                .filter(i -> i.getIntExtra("notify", -1) == notify).count();
    }

    @Test
    public void pickChannel() {
        // Set before the tap, so the label must show the newly chosen channel's stored low-pass
        // value: 80 becomes "80Hz".
        ch(2).lowPassFreq = 80;
        tap(out.channelButtons[2]);
        assertEquals(2, AppState.currentChannel);
        assertEquals("80Hz", text(out.frequencyText));
    }

    /** Linking one channel disables the others; disabling it unlinks it. */
    @Test
    public void toggleEnableBypassLink() {
        tap(out.enableButton);
        tap(out.bypassButton);
        assertEquals(1, ch(0).enabled);
        assertEquals(1, ch(0).bypassed);
        // Channel 3 is enabled first so the link tap can be seen to switch it off.
        ch(3).enabled = 1;
        tap(out.linkButton);
        assertEquals(1, ch(0).linked);
        assertEquals(0, ch(3).enabled);
        tap(out.enableButton);
        assertEquals(0, ch(0).enabled);
        assertEquals(0, ch(0).linked);
    }

    /** Types held by another channel, and main types holding them, are blocked. */
    @Test
    public void setOutputType() throws Exception {
        // With channel 2 holding type 1, the dialog must disable buttons 1 and 4, while button 7
        // stays selectable.
        EqualizerState.presetState.channel2Type = 1;
        tap(out.outputTypeText);
        OutputTypeDialog d = dialog("output_typeDialogFragment");
        assertFalse(d.typeButtons[1].isEnabled());
        assertFalse(d.typeButtons[4].isEnabled());
        tap(d.typeButtons[7]);
        assertEquals("FR Tweeter", text(out.outputTypeText));
        // Choosing button 7 sends code 17 with value 7 on channel 0, so the button index is the
        // value sent.
        sent(0, 17, 7);
    }

    @Test
    public void setFilterTypeAndSlope() throws Exception {
        // Filter item 0 sends 0 under code 1, and item 1 sends 1 under code 4. The oct items 4 and
        // 2 send 3 and 1 under codes 5 and 2, so an oct value is its item number minus one.
        choose(out.filterText, "filterDialog", R.id.id_filter_0);
        sent(0, 1, 0);
        choose(out.lowPassTypeText, "filterDialog", R.id.id_filter_1);
        sent(0, 4, 1);
        choose(out.octaveText, "otcDialog", R.id.id_oct_4);
        sent(0, 5, 3);
        choose(out.highPassSlopeText, "otcDialog", R.id.id_oct_2);
        sent(0, 2, 1);
        // The labels come from the first filter pick (item 0) and the first oct pick (item 4).
        assertEquals("Linkwitz-Riley", text(out.filterText));
        assertEquals("24 dB/oct", text(out.octaveText));
    }

    /** The low-pass frequency can't go below the high-pass one. */
    @Test
    public void setCrossoverFrequency() throws Exception {
        ch(0).highPassFreq = 1000;
        // floor is the table entry at the high-pass value and up is the next entry. Both are
        // rounded because the amplifier receives whole numbers.
        int floor = Math.round(FrequencyTable.frequencies[NumberPickerDialog.indexOf(1000)]);
        int up = Math.round(FrequencyTable.frequencies[NumberPickerDialog.indexOf(1000) + 1]);
        tap(out.frequencyText);
        NumberPickerDialog d = dialog("setFreqDialogFragment");
        // Dragging past the left end would go below the high-pass value, so the value sent stops
        // at floor.
        drag(d.seekBar, -50);
        sent(0, 6, floor);
        tap(d.increaseButton);
        sent(0, 6, up);
        assertEquals(up + "Hz", text(out.frequencyText));
        // The first decrease returns to floor. The second is refused, so floor is sent again
        // rather than a lower entry.
        tap(d.decreaseButton);
        tap(d.decreaseButton);
        sent(0, 6, floor);
    }

    @Test
    public void levelByTapAndHold() throws Exception {
        // A fresh band steps to gain 600, and one decrease shows "59.9". The holds then give 599 -
        // 9 + 4 = 594, shown as "59.4", so each repeat moves one step, just as a tap does.
        tap(out.increaseButton);
        assertEquals(600, ch(0).gain);
        tap(out.decreaseButton);
        assertEquals("59.9", text(out.levelText));
        hold(out.decreaseButton, 9);
        hold(out.increaseButton, 4);
        assertEquals("59.4", text(out.levelText));
    }

    /** Link groups by the popup (CH10 too); L/R pairs by output type, or an alert. */
    @Test
    public void linkChannels() throws Exception {
        // Selecting index 9 first shows that the link popup also serves CH10: link button 4 sends
        // code 16 with value 1 on channel 9.
        tap(out.channelButtons[9]);
        tap(out.anchorView);
        tap(out.linkButtons[4]);
        sent(9, 16, 1);
        assertEquals(R.drawable.btn_link_two_press, shadowOf(out.channelLinkButtons[9].getBackground()).getCreatedFromResId());
        tap(out.anchorView);
        // With the default output types, pair 2 is refused with the NoLinkLR toast.
        tap(out.linkButtons[2]);
        assertEquals(home.getString(R.string.NoLinkLR), ShadowToast.getTextOfLatestToast());
        // With channel 1 and channel 3 types set to 12 and 6, pair 2 is accepted and code 16 with
        // value 0 goes to channels 0 and 2.
        EqualizerState.presetState.channel1Type = 12;
        EqualizerState.presetState.channel3Type = 6;
        tap(out.anchorView);
        tap(out.linkButtons[2]);
        sent(0, 16, 0);
        sent(2, 16, 0);
        tap(out.anchorView);
        // Link button 1 then sends 238 on channel 2, and channel 10's link button returns to the
        // normal background.
        tap(out.linkButtons[1]);
        sent(2, 16, 238);
        assertEquals(R.drawable.btn_normal, shadowOf(out.channelLinkButtons[9].getBackground()).getCreatedFromResId());
    }

    @Test
    public void chooseLinkedMode() throws Exception {
        choose(out.linkModeButton, "linkModeDialog", R.id.output_unlinked);
        // Cancel sends nothing, so only the unlinked and linked picks arrive, in that order, as
        // values 0 and 1.
        choose(out.linkModeButton, "linkModeDialog", R.id.output_link_mode_cancel);
        choose(out.linkModeButton, "linkModeDialog", R.id.output_linked);
        AmpLink.await(() -> amp.commands.stream().filter(c -> c[0] == Frame.CMD_LINKED_MODE).count() == 2);
        assertArrayEquals(new int[]{0, 1}, amp.commands.stream().filter(c -> c[0] == Frame.CMD_LINKED_MODE)
                .mapToInt(c -> c[1]).toArray());
    }

    /** A held button steps its own row, not the last tapped one. */
    @Test
    public void mixerRows() throws Exception {
        tap(pager.mixerButton);
        MixerFragment mix = pager.mixerFragment;
        // Every row below belongs to channel 3 once its button is tapped.
        tap(mix.channelButtons[3]);
        tap(mix.mixerItems[5].incrementButton);
        assertEquals("1", text(mix.mixerItems[5].valueText));
        // Holding row 9 sets mixer10 to 4 and leaves row 5's mixer6 at 1, so the held button steps
        // its own row.
        hold(mix.mixerItems[9].incrementButton, 4);
        assertEquals(4, ch(3).mixer10);
        assertEquals(1, ch(3).mixer6);
        // Dragging past the right end and then decrementing gives 99, while channel 0's mixer8
        // stays 0, so the rows write only to the selected channel.
        drag(mix.mixerItems[7].seekBar, 10000);
        tap(mix.mixerItems[7].decrementButton);
        assertEquals(99, ch(3).mixer8);
        assertEquals(0, ch(0).mixer8);
    }
}
