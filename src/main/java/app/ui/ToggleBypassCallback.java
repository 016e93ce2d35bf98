/*
 * Handles the bypass/restore confirmation for the current channel's 31 EQ bands, and a cancelled
 * dialog changes nothing. When fragment.bypassed is true, the flag is cleared, every gainMid is
 * copied into savedChannels, and all 31 gains are set to 600, with the button labelled Restore_EQ.
 * Otherwise the flag is set, the saved gains are copied back, and the button is labelled
 * Bypass_EQ. Either way the band views are redrawn and parameter 13 is sent.
 */
package app.ui;

import com.cyvotra.EL_PA6_8.R;

import app.dialog.AlterDialog;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;

/**
 * Callback for the bypass/restore toggle. On confirmation, either the current
 * gains are saved and all bands are set to 600, or the saved gains are written back.
 */
public final class ToggleBypassCallback implements AlterDialog.AlterListener {

    public ToggleBypassCallback(EqFragment fragment) {
        this.fragment = fragment;
    }

    public final EqFragment fragment;

    @Override
    public final void onOptionChanged(int option, boolean confirmed) {
        if (!confirmed) {
            return;
        }

        if (fragment.bypassed) {
            fragment.bypassed = false;

            // The save loop must finish before the 600 loop; in the other order, the saved copy
            // would hold 600 in every band.
            for (int i = 0; i < 31; i++) {
                EqualizerState.savedChannels[AppState.currentChannel].bands[i].gainMid
                        = EqualizerState.channelStates[AppState.currentChannel].bands[i].gainMid;
            }

            for (int i = 0; i < 31; i++) {
                EqualizerState.channelStates[AppState.currentChannel].bands[i].gainMid = 600;
            }

            fragment.bypassButton.setText(R.string.Restore_EQ);
            fragment.bypassButton.setTextColor(fragment.getResources().getColor(R.color.eq_page_text_eq_set_normal));
            fragment.bypassButton.setBackgroundResource(R.drawable.user_normal_r);

        } else if (!fragment.bypassed) {
            fragment.bypassed = true;

            for (int i = 0; i < 31; i++) {
                EqualizerState.channelStates[AppState.currentChannel].bands[i].gainMid
                        = EqualizerState.savedChannels[AppState.currentChannel].bands[i].gainMid;
            }

            fragment.bypassButton.setText(R.string.Bypass_EQ);
            fragment.bypassButton.setTextColor(fragment.getResources().getColor(R.color.eq_page_text_eq_set_press));
            fragment.bypassButton.setBackgroundResource(R.drawable.user_press_r);
        }

        // Redraws and sends the channel's bands (13) after either branch has run.
        fragment.refreshBands();
        DeviceUtils.sendChannelParam(13);
    }
}
