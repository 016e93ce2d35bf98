/*
 * Applies the link choice picked in a popup, keyed by the clicked view's Integer tag, to ten
 * output channels in EqualizerState.channelStates. It then pushes the links with
 * DeviceUtils.applyLinks, redraws the owner's link buttons and closes the popup. Tag 0 links the
 * current channel to AppState.currentLink, and tag 1 links all ten. Tag 2 pairs channels
 * automatically from their output types. Any other tag sets link index tag minus 3 on the current
 * channel, so tag 5 gives 2.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.cyvotra.EL_PA6_8.R;

import app.alert.AlertUtils;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;

public final class LinkModeClickListener implements View.OnClickListener {
    public final OutputFragment owner;
    public final PopupWindow popup;

    public LinkModeClickListener(OutputFragment fragment, PopupWindow window) {
        owner = fragment;
        popup = window;
    }

    @Override
    public void onClick(View v) {
        OutputFragment fragment = owner;
        PopupWindow popup = this.popup;
        if ((Integer) v.getTag() == 0) {
            EqualizerState.channelStates[AppState.currentChannel].link =
                    AppState.currentLink;
            DeviceUtils.applyLinks();
        } else if ((Integer) v.getTag() == 1) {
            for (int i = 0; i < 10; i++) {
                EqualizerState.channelStates[i].link =
                        AppState.currentLink;
            }
            DeviceUtils.applyLinks();
        } else if ((Integer) v.getTag() == 2) {
            // Every pair slot is first filled with 238, so slots this scan does not write keep
            // that value, and the count starts at 0.
            AppState.linkPairCount = 0;
            for (int pair = 0; pair < AppState.maxLinkPairs; pair++) {
                for (int side = 0; side < 2; side++) {
                    int[] pairSlot = AppState.linkPairs[pair];
                    pairSlot[side] = 238;
                }
            }
            int pairCount = 0;
            // Pair up channels whose group codes belong together
            for (int first = 0; first < 10; first++) {
                int firstGroup = DeviceUtils.getOutputType(first);
                // Only output types 0–18, 22, 23, 25 and 26 can start a pair. Type 0 passes this
                // test but matches no rule below, so it never pairs.
                if ((firstGroup >= 0 && firstGroup <= 18) || firstGroup == 22 || firstGroup == 23 || firstGroup == 25 || firstGroup == 26) {
                    for (int second = first + 1; second < 10; second++) {
                        int secondGroup = DeviceUtils.getOutputType(second);
                        // These nested tests pair a type in 1–6 with the type 6 higher, a type in
                        // 13–15 with the type 3 higher, 22 with 23, and 25 with 26, in either
                        // channel order. Any other combination moves on to the next channel
                        // through continue.
                        if (firstGroup < 1 || firstGroup > 6 || secondGroup < 7 || secondGroup > 12) {
                            if (firstGroup < 7 || firstGroup > 12 || secondGroup < 1 || secondGroup > 6) {
                                if (firstGroup < 13 || firstGroup > 15 || secondGroup < 16 || secondGroup > 18) {
                                    if (firstGroup < 16 || firstGroup > 18 || secondGroup < 13 || secondGroup > 15) {
                                        if (firstGroup == 22 && secondGroup == 23) {
                                            int[] pairSlot = AppState.linkPairs[pairCount];
                                            pairSlot[0] = first;
                                            pairSlot[1] = second;
                                        } else if (firstGroup == 23 && secondGroup == 22) {
                                            int[] pairSlot = AppState.linkPairs[pairCount];
                                            pairSlot[0] = second;
                                            pairSlot[1] = first;
                                        } else if (firstGroup == 25 && secondGroup == 26) {
                                            int[] pairSlot = AppState.linkPairs[pairCount];
                                            pairSlot[0] = first;
                                            pairSlot[1] = second;
                                        } else if (firstGroup == 26 && secondGroup == 25) {
                                            int[] pairSlot = AppState.linkPairs[pairCount];
                                            pairSlot[0] = second;
                                            pairSlot[1] = first;
                                        } else {
                                            continue;
                                        }
                                    } else if (firstGroup - secondGroup == 3) {
                                        int[] pairSlot = AppState.linkPairs[pairCount];
                                        pairSlot[0] = second;
                                        pairSlot[1] = first;
                                    } else {
                                        continue;
                                    }
                                } else if (secondGroup - firstGroup == 3) {
                                    int[] pairSlot = AppState.linkPairs[pairCount];
                                    pairSlot[0] = first;
                                    pairSlot[1] = second;
                                } else {
                                    continue;
                                }
                            } else if (firstGroup - secondGroup == 6) {
                                // Here the earlier channel has the higher type, so the later one
                                // goes to slot 0. Channel 2 of type 9 with channel 5 of type 3
                                // gives [5, 2], while the reverse types give [2, 5].
                                int[] pairSlot = AppState.linkPairs[pairCount];
                                pairSlot[0] = second;
                                pairSlot[1] = first;
                            } else {
                                continue;
                            }
                        } else if (secondGroup - firstGroup == 6) {
                            int[] pairSlot = AppState.linkPairs[pairCount];
                            pairSlot[0] = first;
                            pairSlot[1] = second;
                        } else {
                            continue;
                        }
                        // Reached only after a pair was written, since every non-matching case
                        // continues first.
                        pairCount++;
                    }
                }
            }
            AppState.linkPairCount = pairCount;
            // With no pairs, an alert is shown and no channel link changes, though the pair table
            // has already been reset.
            if (AppState.linkPairCount <= 0) {
                AlertUtils.showAlert(fragment.context, fragment.getResources().getString(R.string.NoLinkLR));
            } else {
                for (int pair = 0; pair < AppState.linkPairCount; pair++) {
                    // Both channels of pair n get link index n, so the first pair found uses link
                    // 0.
                    EqualizerState.channelStates[AppState.linkPairs[pair][0]].link = pair;
                    EqualizerState.channelStates[AppState.linkPairs[pair][1]].link = pair;
                }
                DeviceUtils.applyLinks();
            }
        } else {
            EqualizerState.channelStates[AppState.currentChannel].link = ((Integer) v.getTag()).intValue() - 3;
            DeviceUtils.applyLinks();
        }
        // The owner's link state is cleared here and set again when any channel holds a link from
        // 0 to 5. Channels with other link values get no button background in this loop.
        fragment.updateLinkState(false);
        int[] links = {R.drawable.btn_link_one_press, R.drawable.btn_link_two_press, R.drawable.btn_link_three_press, R.drawable.btn_link_four_press, R.drawable.btn_link_five_press, R.drawable.btn_link_six_press};
        for (int channel = 0; channel < 10; channel++) {
            for (int linkIndex = 0; linkIndex < 6; linkIndex++) {
                if (EqualizerState.channelStates[channel].link == linkIndex) {
                    fragment.channelLinkButtons[channel].setBackgroundResource(links[linkIndex]);
                    fragment.updateLinkState(true);
                }
            }
        }
        fragment.refreshView();
        // The popup closes only after the owner has redrawn.
        popup.dismiss();
    }
}
