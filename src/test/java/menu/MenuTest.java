/*
 * Walks every item of the home screen's pop-up menu, each of which opens a dialog whose tag sits
 * at the same position in TAGS. Tests tap a dialog's controls and check the
 * EqualizerState.presetState field they change, then reopen the dialog to see the stored choice.
 * The setup swaps in a fresh ChannelPresets before building the activity, so the dialogs start
 * from its defaults and write to the object held in state. open, tap, lit, text and drag are the
 * shared gestures and reads.
 */
package menu;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import CustomView.HorizontalProgressSeekBar;
import CustomView.LongClickButton;
import CustomView.SwitchButton;
import Employservice.EmployService;
import activity.main.homeScreenActivity;
import amp.StandInAmplifier;
import app.data.PlaylistStore;
import app.dialog.PowerTimeDialog;
import app.equalizer.state.ChannelPresets;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import com.cyvotra.EL_PA6_8.R;
import device.protocol.Frame;
import support.AmpLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Indexed by menu position: open(i) finds the dialog under TAGS[i].
     */
    static final String[] TAGS = {"restoreFactoryDialog", "bleSettingDialog", "powerTimeDialog",
            "sourceLevelDialog", "switchModeDialog", "dynamicBassDialog", "valueSelectDialog",
            "itemSelectDialog", "indexSelectDialog", "modeSelectDialog", "bitSelectDialog",
            "sensitivityDialog", "paramDialog", "noiseSelectDialog"};
    homeScreenActivity home;
    ChannelPresets state;
    DialogFragment dialog;

    @Before
    public void openHome() {
        state = EqualizerState.presetState = new ChannelPresets();
        AppState.paramIndex = 0;
        home = Robolectric.buildActivity(homeScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the menu, taps item and returns its dialog's view. */
    View open(int item) {
        home.anchorView.performClick();
        // Idles so the popup shows before its item is clicked, and again so the dialog is attached
        // for the tag lookup.
        ShadowLooper.idleMainLooper();
        ((ViewGroup) home.popupMenu.getContentView().findViewById(R.id.menu_items)).getChildAt(item).performClick();
        ShadowLooper.idleMainLooper();
        dialog = (DialogFragment) home.getFragmentManager().findFragmentByTag(TAGS[item]);
        return dialog.getView();
    }

    void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static boolean lit(View root, int id) {
        // A control counts as lit when its background was created from R.drawable.btn_press.
        return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.btn_press;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void drag(HorizontalProgressSeekBar bar, int value) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.thumbX + 1, 1, 0));
        // Maps value to x as value * trackLength / maxProgress, shifted by thumbWidth / 4 * 2 plus
        // half a pixel so the progress the bar derives comes out as value.
        float x = value * bar.trackLength / bar.maxProgress + bar.thumbWidth / 4 * 2 + 0.5f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 1, 0));
    }

    @Test
    public void menuOpensEachItemsDialog() {
        for (int item = 0; item < TAGS.length; item++) {
            open(item);
            assertFalse(home.popupMenu.isShowing());
            assertTrue(TAGS[item], dialog.getDialog().isShowing());
            dialog.dismiss();
        }
    }

    @Test
    public void restoreFactoryOnlyWhenConfirmedThenDisconnects() throws Exception {
        StandInAmplifier amp = AmpLink.connect("00:11:22:33:44:90");
        AmpLink.await(() -> PlaylistStore.busy);
        // Cancel is tapped first, then OK. The test waits until two factory commands have arrived,
        // loading has stopped and the connect button shows the disconnected text.
        tap(open(0), R.id.menu_factory_cancel);
        tap(open(0), R.id.menu_factory_ok);
        String disconnected = home.getString(R.string.home_disconnected);
        AmpLink.await(() -> amp.commands.stream().filter(c -> c[0] == Frame.CMD_FACTORY).count() == 2 && !PlaylistStore.busy
                && disconnected.equals(home.connectButton.getText().toString()));
        assertEquals(2, amp.commands.stream().filter(c -> c[0] == Frame.CMD_FACTORY).count());
        assertEquals(disconnected, home.connectButton.getText().toString());
        EmployService.stop();
    }

    @Test
    public void bluetoothModeIsStoredAndShown() {
        tap(open(1), R.id.id_automatic);
        assertEquals(1, state.bleMode);
        View root = open(1);
        // Reopening lights only the stored mode's button.
        assertTrue(lit(root, R.id.id_automatic) && !lit(root, R.id.id_handsetting));
        tap(root, R.id.id_handsetting);
        assertEquals(0, state.bleMode);
    }

    @Test
    public void powerTimeStopsAtThirty() {
        state.powerTime = 29;
        open(2);
        PowerTimeDialog d = (PowerTimeDialog) dialog;
        d.timeItem.increaseButton.performClick();
        d.timeItem.increaseButton.performClick();
        // From 29, two increases stop at 30 and the text is just 30. A drag then sets 12 and one
        // decrease sets 11, which the reopened dialog shows.
        assertEquals(30, state.powerTime);
        assertEquals("30", d.timeItem.valueText.getText().toString()); // not 30 - 50
        drag(d.timeItem.seekBar, 12);
        assertEquals(12, state.powerTime);
        d.timeItem.decreaseButton.performClick();
        d.dismiss();
        open(2);
        assertEquals("11", ((PowerTimeDialog) dialog).timeItem.valueText.getText().toString());
    }

    @Test
    public void sourceLevelByTapHoldAndSlider() throws Exception {
        state.sourceLevel = 50;
        View root = open(3);
        tap(root, R.id.id_b_src_dialog_inc);
        assertEquals("51", text(root, R.id.id_text_src));
        LongClickButton sub = root.findViewById(R.id.id_b_src_dialog_sub);
        sub.setPressed(true);
        sub.performLongClick();
        // Waits for the first repeat to be queued, then releases; the idle delivers it, so the
        // level falls below 51 and the text follows it.
        while (!sub.handler.hasMessages(1)) {
            Thread.sleep(1);
        }
        sub.setPressed(false);
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
        assertTrue(state.sourceLevel < 51);
        assertEquals(state.sourceLevel + "", text(root, R.id.id_text_src));
        drag(root.findViewById(R.id.id_src_dialog_seekbar), 80);
        assertEquals(80, state.sourceLevel);
        tap(root, R.id.id_chs_dialog_exit);
        // The slider's 80 shows again after exit and reopen.
        assertEquals("80", text(open(3), R.id.id_text_src));
    }

    @Test
    public void modeSwitchIsStoredAndShown() {
        open(4).findViewById(R.id.id_img_switch).performClick();
        assertEquals(1, state.mode);
        dialog.dismiss();
        SwitchButton sw = open(4).findViewById(R.id.id_img_switch);
        // The dialog reopens with the switch on for mode 1, and a click sets mode back to 0.
        assertTrue(sw.toggleOn);
        sw.performClick();
        assertEquals(0, state.mode);
    }

    @Test
    public void dynamicBassAndNoiseAreStoredAndShown() {
        tap(open(5), R.id.id_noise_4);
        tap(open(13), R.id.id_noise_6);
        // Each stored index is one below the tapped id's number: id_noise_4 stores 3 in the
        // dynamic bass dialog, and id_noise_6 stores 5 in the noise dialog.
        assertEquals(3, state.selectedNoise);
        assertEquals(5, state.noiseIndex);
        assertTrue(lit(open(5), R.id.id_noise_4));
        assertTrue(lit(open(13), R.id.id_noise_6));
    }

    @Test
    public void valueItemIndexAndModeChoicesAreStoredAndShown() {
        tap(open(6), R.id.id_close);
        tap(open(7), R.id.menu_item_2);
        tap(open(8), R.id.menu_index_3);
        tap(open(9), R.id.menu_mode_1);
        // id_close stores 1, while the item, index and mode choices store their id's number.
        assertEquals(1, state.selectedValue);
        assertEquals(2, state.selectedItem);
        assertEquals(3, state.currentIndex);
        assertEquals(1, state.mode);
        assertTrue(lit(open(6), R.id.id_close));
        assertTrue(lit(open(7), R.id.menu_item_2));
        assertTrue(lit(open(8), R.id.menu_index_3));
    }

    @Test
    public void bitMaskFollowsTheTappedBoxes() {
        state.bitMask = 1;
        View root = open(10);
        for (int id : new int[]{R.id.menu_bit_3, R.id.menu_bit_0}) {
            root.findViewById(id).setPressed(true);
            tap(root, id);
        }
        // Starting from mask 1, tapping box 3 sets bit 3 (9) and tapping box 0 clears bit 0,
        // leaving 8. Each box is marked pressed before its tap.
        assertEquals(8, state.bitMask);
        tap(root, R.id.menu_bit_exit);
        root = open(10);
        assertTrue(((CheckBox) root.findViewById(R.id.menu_bit_3)).isChecked());
        assertFalse(((CheckBox) root.findViewById(R.id.menu_bit_0)).isChecked());
    }

    @Test
    public void sensitivityIsStoredAndShown() {
        tap(open(11), R.id.menu_sensitivity_2);
        assertEquals(2, state.selectedOption);
        // Picking a sensitivity stores 2 and closes the dialog.
        assertFalse(dialog.isAdded());
        assertTrue(lit(open(11), R.id.menu_sensitivity_2));
    }

    @Test
    public void sixParametersByItemAndSlider() {
        View root = open(12);
        tap(root, R.id.menu_param_item_4);
        assertTrue(lit(root, R.id.menu_param_item_4) && !lit(root, R.id.menu_param_item_0));
        drag(root.findViewById(R.id.menu_param_bar_1), 70);
        assertEquals(70, state.paramValue1);
        assertEquals("70", text(root, R.id.menu_param_value_1));
        dialog.dismiss();
        root = open(12);
        // Bar 1's value 70 and the lit item 4 survive a dismiss and reopen.
        assertEquals(70, ((HorizontalProgressSeekBar) root.findViewById(R.id.menu_param_bar_1)).getProgress());
        assertTrue(lit(root, R.id.menu_param_item_4));
    }
}
