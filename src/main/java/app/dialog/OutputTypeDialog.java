/*
 * Dialog fragment that lets the user pick an output type for the current channel from 27 buttons,
 * greying out types that clash with other channels. Each time the view is created it rebuilds the
 * shared AppState.typeOptions. Every slot starts as its own index, and 238 is then written over
 * any type taken by another channel, any subtype of a main type another channel holds, and any
 * main type one of whose subtypes is in use. Only buttons still mapped to a real type are enabled.
 * Each button's index is its tag for ModeSelectListener, and the caller may set selectedText to
 * highlight the current choice.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

import app.comm.StatsReporter;
import app.state.AppState;

@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class OutputTypeDialog extends DialogFragment {

    // Declares no methods; the listener field only holds a reference of this type.
    public interface OutputTypeListener{

    }

    public TextView titleView;
    public Button[] typeButtons = new Button[27];
    public Button exitButton;

    public String selectedText;
    // Set from getActivity() when the view is created, and used below to look up button text
    // colours.
    public Context context;

    public OutputTypeListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        context = getActivity();

        // q is the channel being edited; it is skipped below so that its own type never blocks
        // itself.
        int q = AppState.currentChannel;

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_output_type, container,
                false);

        typeButtons[0] = view.findViewById(R.id.id_type_0);
        typeButtons[1] = view.findViewById(R.id.id_type_1);
        typeButtons[2] = view.findViewById(R.id.id_type_2);
        typeButtons[3] = view.findViewById(R.id.id_type_3);
        typeButtons[4] = view.findViewById(R.id.id_type_4);
        typeButtons[5] = view.findViewById(R.id.id_type_5);
        typeButtons[6] = view.findViewById(R.id.id_type_6);
        typeButtons[7] = view.findViewById(R.id.id_type_7);
        typeButtons[8] = view.findViewById(R.id.id_type_8);
        typeButtons[9] = view.findViewById(R.id.id_type_9);
        typeButtons[10] = view.findViewById(R.id.id_type_10);
        typeButtons[11] = view.findViewById(R.id.id_type_11);
        typeButtons[12] = view.findViewById(R.id.id_type_12);
        typeButtons[13] = view.findViewById(R.id.id_type_13);
        typeButtons[14] = view.findViewById(R.id.id_type_14);
        typeButtons[15] = view.findViewById(R.id.id_type_15);
        typeButtons[16] = view.findViewById(R.id.id_type_16);
        typeButtons[17] = view.findViewById(R.id.id_type_17);
        typeButtons[18] = view.findViewById(R.id.id_type_18);
        typeButtons[19] = view.findViewById(R.id.id_type_19);
        typeButtons[20] = view.findViewById(R.id.id_type_20);
        typeButtons[21] = view.findViewById(R.id.id_type_21);
        typeButtons[22] = view.findViewById(R.id.id_type_22);
        typeButtons[23] = view.findViewById(R.id.id_type_23);
        typeButtons[24] = view.findViewById(R.id.id_type_24);
        typeButtons[25] = view.findViewById(R.id.id_type_25);
        typeButtons[26] = view.findViewById(R.id.id_type_26);


        // Every slot except the last starts as its own index, e.g. typeOptions[4] = 4, so a slot's
        // value names the button it controls.
        for (int i = 0; i <= AppState.typeOptions.length - 2; i++)
            AppState.typeOptions[i] = i;
        // 238 marks a type that cannot be selected
        AppState.typeOptions[AppState.typeOptions.length - 1] = 238;
        StatsReporter.report();

        // usedTypes is rebuilt from scratch on each call; its indices follow channels, and the
        // current channel's entry stays 0.
        for (int i = 0; i < AppState.usedTypes.length; i++)
            AppState.usedTypes[i] = 0;
        // Channels 0–9 are scanned, so channelTypes and usedTypes need at least ten entries; a
        // type of 0 or less counts as unassigned.
        for (int i = 0; i < 10; i++) {
            if (i != q) {
                if (AppState.channelTypes[i] > 0){
                    AppState.usedTypes[i] = AppState.channelTypes[i];
                    // First rule: the type this other channel uses is itself blocked. The last
                    // slot is skipped because it already holds 238.
                    for (int j = 0; j < AppState.typeOptions.length - 1; j++){
                        if (AppState.typeOptions[j] == AppState.usedTypes[i])
                            AppState.typeOptions[j] = 238;
                    }
                    int mainSet = -1;
                    // This array is reset for each channel, so it records only the current other
                    // channel's main type. It has 13 entries and is indexed by j over mainTypes,
                    // so mainTypes may hold at most 13 types; entries of -1 or -2 never pass the
                    // >= 0 test.
                    AppState.mainSetIndices = new int[]{-1, -1, -1, -1, -1, -2, -1, -2, -1, -2, -1, -1, -1};
                    // If the used type is a main type, its position j is recorded; mainTypes and
                    // subTypeSets are read as parallel arrays matched by position.
                    for (int j = 0; j < AppState.mainTypes.length; j++){
                        if (AppState.mainTypes[j] == AppState.usedTypes[i]) {
                            AppState.mainSetIndices[j] = j;
                            mainSet = j;
                        }

                    }
                    // Second rule: every subtype of a main type held by another channel is
                    // blocked. For example, if mainTypes[2] equals this channel's type, every
                    // index listed in subTypeSets[2] becomes 238; subtype values must be valid
                    // typeOptions indices.
                    if (mainSet >= 0){
                        for (int j = 0; j < AppState.mainSetIndices.length; j++){
                            if (AppState.mainSetIndices[j] >= 0){
                                int[] subSets = AppState.subTypeSets[AppState.mainSetIndices[j]];
                                for (int aSubSet : subSets) {
                                    if (AppState.typeOptions[aSubSet] != 238)
                                        AppState.typeOptions[aSubSet] = 238;
                                }
                            }
                        }
                    }
                    // Third rule: if any member of subTypeSets[j] appears among the usedTypes
                    // gathered so far, the main type mainTypes[j] is blocked.
                    for (int j = 0; j < AppState.subTypeSets.length; j++){
                        boolean isDeleteSet = false;
                        int[] subSet = AppState.subTypeSets[j];
                        for (int aSubSet : subSet) {
                            for (int anAOut : AppState.usedTypes) {
                                if (anAOut == aSubSet) {
                                    isDeleteSet = true;
                                    break;
                                }
                            }
                            if (isDeleteSet) break;

                        }
                        if (isDeleteSet){
                            int mainType = AppState.mainTypes[j];
                            int mainIdx = -1;
                            // The main type is found by value; if its slot already holds 238, no
                            // slot matches and nothing changes.
                            for (int k = 0; k < AppState.typeOptions.length; k++) {
                                if (AppState.typeOptions[k] == mainType) {
                                    mainIdx = k;
                                    break;
                                }
                            }
                            if (mainIdx != -1 && AppState.typeOptions[mainIdx] != 238) {
                                AppState.typeOptions[mainIdx] = 238;
                            }
                        }
                    }
                }
            }
        }

        titleView = view.findViewById(R.id.id_title);
        titleView.setText(getContext().getResources().getString(R.string.select) + " CH" + (AppState.currentChannel+1) + " " + getContext().getResources().getString(R.string.channel_type));

        // All buttons start disabled and grey, so only slots that survive the rules above become
        // usable.
        for (int i = 0; i < typeButtons.length; i++){
            typeButtons[i].setEnabled(false);
            typeButtons[i].setTextColor(context.getResources().getColor(R.color.color_7e7e7e));

        }
        // Slot values are only ever their own index or 238, so typeOptions[i] and i name the same
        // button, which is enabled and turned white.
        for (int i = 0; i < AppState.typeOptions.length; i++){
            if (AppState.typeOptions[i] != 238){
                typeButtons[AppState.typeOptions[i]].setEnabled(true);
                typeButtons[i].setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        exitButton  = view.findViewById(R.id.id_oct_exit);

        exitButton.setOnClickListener(new CloseListener(this));
        // Tags give ModeSelectListener the button index 0–26; disabled buttons also get a listener
        // but do not receive clicks.
        for (int i = 0; i < typeButtons.length; i++) {
            typeButtons[i].setTag(i);
            typeButtons[i].setOnClickListener(new ModeSelectListener(this));
        }

        // Highlighting compares each label exactly with selectedText, whether or not the button is
        // enabled.
        for (int i = 0; i < typeButtons.length; i++){
            if (typeButtons[i].getText().equals(selectedText)) {
                typeButtons[i].setBackgroundResource(R.drawable.btn_press);
            }
        }

        return view;
    }
}
