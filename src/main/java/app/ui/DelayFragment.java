/*
 * Builds and refreshes a 25-slot delay grid for the output channels. onCreateView inflates the
 * layout, fills four parallel view arrays slot by slot, wires taps through bindListeners, then
 * calls updateHornVisibility, which onResume also calls. updateHornVisibility hides every slot and
 * then shows the slot that DeviceUtils.hornIndexOf picks for each nonzero entry among the first
 * ten of AppState.activeHorns. Before that pass, updateHornLabels writes each such slot's delay
 * text and channel caption. selectedMode picks the delay unit shown and the highlighted unit
 * button, and the static appContext set in onCreateView supplies the colours and strings.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyvotra.EL_PA6_8.R;

import app.state.AppState;
import app.util.DeviceUtils;
import app.equalizer.state.EqualizerState;

/**
 * Per-channel delay matrix.
 * <p>
 * Shows a 25-slot grid where each slot represents a horn position.
 * Only the slots that correspond to channels listed in {@link AppState#activeHorns}
 * are made visible; the rest stay invisible but keep their space.
 * <p>
 * Each visible slot shows:
 * <ul>
 *   <li>A horn button with the channel's value in the selected unit</li>
 *   <li>A small text label showing the channel number</li>
 * </ul>
 * Delay units are switchable between cm / ms / inch via the three buttons at the bottom.
 * <p>
 * The encrypt panel is shown when {@link AppState#encryptVisible} is true.
 */
public class DelayFragment extends android.app.Fragment {
    /**
     * bandCount sizes all four slot arrays. Index i is the same slot in every array and in the
     * view tags, and the 25 lookups in onCreateView fill exactly this many entries.
     */
    public int bandCount = 25; // number of usable horn slots in the matrix
    /**
     * These four arrays take bandCount's value when the object is constructed. Java runs field
     * initializers in declaration order, so bandCount must stay declared above them; below them it
     * would still be 0 and every array would be empty. Changing bandCount later does not resize
     * the arrays.
     */
    public Button[] hornButtons = new Button[bandCount];
    public ImageView[] hornImages = new ImageView[bandCount];
    public LinearLayout[] hornLayouts = new LinearLayout[bandCount];
    public TextView[] hornTexts = new TextView[bandCount];

    /**
     * Unit selectors: updateModeButtons restyles all three on every call, and each one's click
     * listener holds this fragment.
     */
    public Button cmButton, msButton, inchButton;
    /**
     * Shown or removed from the layout according to AppState.encryptVisible on each
     * updateHornVisibility call.
     */
    public LinearLayout encryptLayout;
    public Button encryptButton;
    public Button linkGroupButton;
    /**
     * This is static and is set only in onCreateView. updateModeButtons and updateHornLabels read
     * it, so they must not run before onCreateView.
     */
    public static Context appContext;

    // delay unit: 1 = cm, 2 = ms, 3 = inch
    public int selectedMode = 2;


    /**
     * Order matters here. appContext is set first because updateHornVisibility at the end reaches
     * updateHornLabels and updateModeButtons, which read it. bindListeners needs every lookup done
     * before it dereferences the arrays.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        appContext = getActivity().getApplicationContext();

        View root = inflater.inflate(R.layout.clb_fragment_delay, container, false);

        encryptButton = (Button) root.findViewById(R.id.id_btn_encrypt);
        encryptLayout = (LinearLayout) root.findViewById(R.id.id_ly_encrypt);
        linkGroupButton = (Button) root.findViewById(R.id.id_link_group);
        // The array index is the slot index used everywhere else: hornIndexOf results index these
        // arrays, and bindListeners tags each view with it. So index k in hornButtons, hornImages,
        // hornLayouts and hornTexts must name the same slot; reordering one array alone mismatches
        // that slot's label, caption and visibility.
        hornButtons[0] = (Button) root.findViewById(R.id.id_b_horn_1);
        hornButtons[1] = (Button) root.findViewById(R.id.id_b_horn_2_4_5_6);
        hornButtons[2] = (Button) root.findViewById(R.id.id_b_horn_3);
        hornButtons[3] = (Button) root.findViewById(R.id.id_b_horn_7);
        hornButtons[4] = (Button) root.findViewById(R.id.id_b_horn_8_10_11_12);
        hornButtons[5] = (Button) root.findViewById(R.id.id_b_horn_9);
        hornButtons[6] = (Button) root.findViewById(R.id.id_b_horn_13);
        hornButtons[7] = (Button) root.findViewById(R.id.id_b_horn_14_15);
        hornButtons[8] = (Button) root.findViewById(R.id.id_b_horn_16);

        hornButtons[9] = (Button) root.findViewById(R.id.id_b_horn_17_18);
        hornButtons[10] = (Button) root.findViewById(R.id.id_b_horn_19);
        hornButtons[11] = (Button) root.findViewById(R.id.id_b_horn_20_21);
        hornButtons[12] = (Button) root.findViewById(R.id.id_b_horn_22);
        hornButtons[13] = (Button) root.findViewById(R.id.id_b_horn_23);
        hornButtons[14] = (Button) root.findViewById(R.id.id_b_horn_24);
        hornButtons[15] = (Button) root.findViewById(R.id.id_b_horn_25);
        hornButtons[16] = (Button) root.findViewById(R.id.id_b_horn_26);
        hornButtons[17] = (Button) root.findViewById(R.id.id_b_horn_27);
        hornButtons[18] = (Button) root.findViewById(R.id.id_b_horn_28);

        hornButtons[19] = (Button) root.findViewById(R.id.id_b_horn2);
        hornButtons[20] = (Button) root.findViewById(R.id.id_b_horn_8);
        hornButtons[21] = (Button) root.findViewById(R.id.id_b_horn_l_surround);
        hornButtons[22] = (Button) root.findViewById(R.id.id_b_horn_r_surround);
        hornButtons[23] = (Button) root.findViewById(R.id.id_b_horn_l_surrounds);
        hornButtons[24] = (Button) root.findViewById(R.id.id_b_horn_r_surrounds);

        // Same slot order as hornButtons, so hornImages[k] pairs with hornButtons[k].
        hornImages[0] = (ImageView) root.findViewById(R.id.id_img_horn_1);
        hornImages[1] = (ImageView) root.findViewById(R.id.id_img_horn_2_4_5_6);
        hornImages[2] = (ImageView) root.findViewById(R.id.id_img_horn_3);
        hornImages[3] = (ImageView) root.findViewById(R.id.id_img_horn_7);
        hornImages[4] = (ImageView) root.findViewById(R.id.id_img_horn_8_10_11_12);
        hornImages[5] = (ImageView) root.findViewById(R.id.id_img_horn_9);
        hornImages[6] = (ImageView) root.findViewById(R.id.id_img_horn_13);
        hornImages[7] = (ImageView) root.findViewById(R.id.id_img_horn_14_15);
        hornImages[8] = (ImageView) root.findViewById(R.id.id_img_horn_16);
        hornImages[9] = (ImageView) root.findViewById(R.id.id_img_horn_17_18);
        hornImages[10] = (ImageView) root.findViewById(R.id.id_img_horn_19);
        hornImages[11] = (ImageView) root.findViewById(R.id.id_img_horn_20_21);
        hornImages[12] = (ImageView) root.findViewById(R.id.id_img_horn_22);
        hornImages[13] = (ImageView) root.findViewById(R.id.id_img_horn_23);
        hornImages[14] = (ImageView) root.findViewById(R.id.id_img_horn_24);
        hornImages[15] = (ImageView) root.findViewById(R.id.id_img_horn_25);
        hornImages[16] = (ImageView) root.findViewById(R.id.id_img_horn_26);
        hornImages[17] = (ImageView) root.findViewById(R.id.id_img_horn_27);
        hornImages[18] = (ImageView) root.findViewById(R.id.id_img_horn_28);

        hornImages[19] = (ImageView) root.findViewById(R.id.id_img_horn2);
        hornImages[20] = (ImageView) root.findViewById(R.id.id_img_horn_8);
        hornImages[21] = (ImageView) root.findViewById(R.id.id_img_horn_l_surround);
        hornImages[22] = (ImageView) root.findViewById(R.id.id_img_horn_r_surround);
        hornImages[23] = (ImageView) root.findViewById(R.id.id_img_horn_l_surrounds);
        hornImages[24] = (ImageView) root.findViewById(R.id.id_img_horn_r_surrounds);

        // updateHornVisibility toggles only these layouts, so they decide which slots appear.
        hornLayouts[0] = (LinearLayout) root.findViewById(R.id.id_ly_horn_1);
        hornLayouts[1] = (LinearLayout) root.findViewById(R.id.id_ly_horn_2_4_5_6);
        hornLayouts[2] = (LinearLayout) root.findViewById(R.id.id_ly_horn_3);
        hornLayouts[3] = (LinearLayout) root.findViewById(R.id.id_ly_horn_7);
        hornLayouts[4] = (LinearLayout) root.findViewById(R.id.id_ly_horn_8_10_11_12);
        hornLayouts[5] = (LinearLayout) root.findViewById(R.id.id_ly_horn_9);
        hornLayouts[6] = (LinearLayout) root.findViewById(R.id.id_ly_horn_13);
        hornLayouts[7] = (LinearLayout) root.findViewById(R.id.id_ly_horn_14_15);
        hornLayouts[8] = (LinearLayout) root.findViewById(R.id.id_ly_horn_16);
        hornLayouts[9] = (LinearLayout) root.findViewById(R.id.id_ly_horn_17_18);
        hornLayouts[10] = (LinearLayout) root.findViewById(R.id.id_ly_horn_19);
        hornLayouts[11] = (LinearLayout) root.findViewById(R.id.id_ly_horn_20_21);
        hornLayouts[12] = (LinearLayout) root.findViewById(R.id.id_ly_horn_22);
        hornLayouts[13] = (LinearLayout) root.findViewById(R.id.id_ly_horn_23);
        hornLayouts[14] = (LinearLayout) root.findViewById(R.id.id_ly_horn_24);
        hornLayouts[15] = (LinearLayout) root.findViewById(R.id.id_ly_horn_25);
        hornLayouts[16] = (LinearLayout) root.findViewById(R.id.id_ly_horn_26);
        hornLayouts[17] = (LinearLayout) root.findViewById(R.id.id_ly_horn_27);
        hornLayouts[18] = (LinearLayout) root.findViewById(R.id.id_ly_horn_28);
        hornLayouts[19] = (LinearLayout) root.findViewById(R.id.id_ly_horn2);
        hornLayouts[20] = (LinearLayout) root.findViewById(R.id.id_ly_horn_8);
        hornLayouts[21] = (LinearLayout) root.findViewById(R.id.id_ly_horn_l_surround);
        hornLayouts[22] = (LinearLayout) root.findViewById(R.id.id_ly_horn_r_surround);
        hornLayouts[23] = (LinearLayout) root.findViewById(R.id.id_ly_horn_l_surrounds);
        hornLayouts[24] = (LinearLayout) root.findViewById(R.id.id_ly_horn_r_surrounds);

        // These receive the channel caption from updateHornLabels for each active slot.
        hornTexts[0] = (TextView) root.findViewById(R.id.id_txt_1);
        hornTexts[1] = (TextView) root.findViewById(R.id.id_txt_2_4_5_6);
        hornTexts[2] = (TextView) root.findViewById(R.id.id_txt_3);
        hornTexts[3] = (TextView) root.findViewById(R.id.id_txt_7);
        hornTexts[4] = (TextView) root.findViewById(R.id.id_txt_8_10_11_12);
        hornTexts[5] = (TextView) root.findViewById(R.id.id_txt_9);
        hornTexts[6] = (TextView) root.findViewById(R.id.id_txt_13);
        hornTexts[7] = (TextView) root.findViewById(R.id.id_txt_14_15);
        hornTexts[8] = (TextView) root.findViewById(R.id.id_txt_16);

        hornTexts[9] = (TextView) root.findViewById(R.id.id_txt_17_18);
        hornTexts[10] = (TextView) root.findViewById(R.id.id_txt_19);
        hornTexts[11] = (TextView) root.findViewById(R.id.id_txt_20_21);
        hornTexts[12] = (TextView) root.findViewById(R.id.id_txt_22);
        hornTexts[13] = (TextView) root.findViewById(R.id.id_txt_23);
        hornTexts[14] = (TextView) root.findViewById(R.id.id_txt_24);
        hornTexts[15] = (TextView) root.findViewById(R.id.id_txt_25);
        hornTexts[16] = (TextView) root.findViewById(R.id.id_txt_26);
        hornTexts[17] = (TextView) root.findViewById(R.id.id_txt_27);
        hornTexts[18] = (TextView) root.findViewById(R.id.id_txt_28);

        hornTexts[19] = (TextView) root.findViewById(R.id.id_txt_2);

        hornTexts[20] = (TextView) root.findViewById(R.id.id_txt_8);
        hornTexts[21] = (TextView) root.findViewById(R.id.id_txt_l_surround);
        hornTexts[22] = (TextView) root.findViewById(R.id.id_txt_r_surround);
        hornTexts[23] = (TextView) root.findViewById(R.id.id_txt_l_surrounds);
        hornTexts[24] = (TextView) root.findViewById(R.id.id_txt_r_surrounds);

        // The unit buttons must be found before bindListeners and updateModeButtons, both of which
        // call methods on them.
        this.cmButton = (Button) root.findViewById(R.id.id_b_cm);
        this.msButton = (Button) root.findViewById(R.id.id_b_ms);
        this.inchButton = (Button) root.findViewById(R.id.id_b_inch);

        // Runs after all lookups because it dereferences each of the 25 entries in hornLayouts and
        // hornButtons, plus the encrypt, link-group and unit views; any lookup that returned null
        // fails here.
        bindListeners();
        bindListeners();

        // Applies AppState before the view is returned, so the first display already shows only
        // the active slots.
        updateHornVisibility();
        return root;
    }

    /**
     * Re-applies encrypt visibility, labels, slot visibility and the unit highlight each time the
     * fragment resumes, including right after creation, so AppState changes made while it was
     * paused show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateHornVisibility();
    }

    public void updateHornVisibility() { // rebuild the horn layout display
        // hornButtons[0] stays null until onCreateView has run. This early return keeps onResume
        // from touching views that don't exist yet.
        if (this.hornButtons[0] == null) {
            return;
        }

        // GONE rather than INVISIBLE, so the hidden encrypt panel also gives up its space.
        if (AppState.encryptVisible) {
            this.encryptLayout.setVisibility(View.VISIBLE);
        } else {
            this.encryptLayout.setVisibility(View.GONE);
        }

        // Labels are written before the visibility pass; both passes use the same hornIndexOf slot
        // for each active channel.
        updateHornLabels(); // refresh horn text

        int i = 0;
        while (i < this.bandCount) { // first make all slots invisible-but-spaced
            this.hornLayouts[i].setVisibility(View.INVISIBLE);
            i++;
        }

        int j = 0;
        // Entry j belongs to channel j, and zero means no horn. For example, activeHorns {5, 0, 9,
        // 0, ...} reveals only slots hornIndexOf(5) and hornIndexOf(9). Only the first ten entries
        // are read, and hornIndexOf must return 0..24 for every nonzero entry or the indexing
        // throws ArrayIndexOutOfBoundsException.
        while (j < 10) { // then reveal only the slots for active channels
            if (AppState.activeHorns[j] != 0) {
                this.hornLayouts[DeviceUtils.hornIndexOf(AppState.activeHorns[j])].setVisibility(View.VISIBLE);
            }
            j++;
        }
        // The unit highlight comes last; it needs appContext and the unit buttons from
        // onCreateView.
        updateModeButtons();
    }

    public void updateModeButtons() { // highlight the selected delay unit button
        // Every button is first reset to white text and its normal background, so a previously
        // pressed unit does not stay highlighted; the switch then presses exactly one.
        this.cmButton.setTextColor(ContextCompat.getColor(appContext, R.color.white));
        this.msButton.setTextColor(ContextCompat.getColor(appContext, R.color.white));
        this.inchButton.setTextColor(ContextCompat.getColor(appContext, R.color.white));

        this.cmButton.setBackgroundResource(R.drawable.btn_normal_l);
        this.msButton.setBackgroundResource(R.drawable.user_normal_matrix);
        this.inchButton.setBackgroundResource(R.drawable.btn_normal_r);

        switch (this.selectedMode) {
            case 1: // cm
                this.cmButton.setBackgroundResource(R.drawable.btn_press_l);
                return;
            case 2: // ms (default)
                this.msButton.setBackgroundResource(R.drawable.user_press_matrix);
                return;
            case 3: // inch
                this.inchButton.setBackgroundResource(R.drawable.btn_press_r);
                return;
            // Any selectedMode other than 1, 2 or 3 leaves all three buttons in the normal look.
            default:
                return;
        }
    }

    /**
     * For each of the first ten channels with a nonzero activeHorns entry, writes two texts into
     * its slot. The button shows DeviceUtils.hornLabel for selectedMode and that channel's
     * EqualizerState delay. The caption is the CH string, a dash and the 1-based channel number,
     * so channel index 0 reads as CH-1. Inactive channels' slots keep their old text, and when two
     * channels share a slot the higher index writes last and wins.
     */
    public void updateHornLabels() {
        int i = 0;
        while (i < 10) {
            if (AppState.activeHorns[i] != 0) {
                this.hornButtons[DeviceUtils.hornIndexOf(AppState.activeHorns[i])].setText(String.valueOf(DeviceUtils.hornLabel(this.selectedMode, EqualizerState.channelStates[i].delay)));
                this.hornTexts[DeviceUtils.hornIndexOf(AppState.activeHorns[i])].setText(appContext.getResources().getString(R.string.CH) + "-" + (i + 1));
            }
            i++;
        }
    }

    /**
     * The layout and the button of slot i both carry the boxed tag i, so a tap on either reaches a
     * DelayDialogClickListener from a view tagged with the same slot index. Each view gets its own
     * listener instance bound to this fragment, while the encrypt views and the link-group button
     * share the static listener instances.
     */
    public void bindListeners() {
        this.encryptButton.setOnClickListener(SendRefreshBroadcastListener.instance);
        this.encryptLayout.setOnClickListener(SendRefreshBroadcastListener.instance);
        this.linkGroupButton.setOnClickListener(OpenDelayGroupListener.instance);

        int i = 0;
        while (i < this.bandCount) { // each horn slot gets a layout + button tap handler
            this.hornLayouts[i].setTag(Integer.valueOf(i));
            this.hornButtons[i].setTag(Integer.valueOf(i));
            this.hornButtons[i].setOnClickListener(new DelayDialogClickListener(this));
            this.hornLayouts[i].setOnClickListener(new DelayDialogClickListener(this));
            i++;
        }
        this.cmButton.setOnClickListener(new CmUnitClickListener(this));
        this.msButton.setOnClickListener(new MsUnitClickListener(this));
        this.inchButton.setOnClickListener(new InchUnitClickListener(this));
    }
}
