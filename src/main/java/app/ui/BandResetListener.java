package app.ui;

import android.view.View;

import com.cyvotra.EL_PA6_8.R;

import app.equalizer.state.ChannelBand;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;

/**
 * Listener for the per-band reset button: toggles between the gain
 * stored in {@code AppState.resetGains} and the live value, then refreshes
 * the band's views and {@link EqFragment#refreshSummary()}.
 */
public final class BandResetListener implements View.OnClickListener {

    /**
     * Fragment whose band views are redrawn after each tap; the band and channel themselves come
     * from AppState.
     */
    public final EqFragment fragment;

    public BandResetListener(EqFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        EqFragment fragment = this.fragment;

        // record which band the user tapped
        AppState.selectedBand = (int) view.getTag();

        // =====================================
        // Reset / restore logic
        //
        // Only acts when exactly one of the two slots holds the 600 sentinel:
        //
        //   case A — current gain is the sentinel, saved gain is not:
        //            restore the saved gain and put the sentinel into the saved slot (button press look)
        //
        //   case B — current gain is a real value, saved gain holds the sentinel:
        //            save current gain to AppState and put 600 back (button normal look)
        //
        // When both or neither hold the sentinel the gain is left untouched.
        // =====================================
        ChannelBand currentChannel = EqualizerState.channelStates[AppState.currentChannel];

        // 600 marks a slot as holding no real gain. Both slots are read before either is written,
        // so one tap takes exactly one branch.
        boolean current_is_sentinel = currentChannel.bands[AppState.selectedBand].gainMid == 600;
        boolean saved_is_sentinel   = AppState.resetGains[AppState.currentChannel][AppState.selectedBand] == 600;

        if (current_is_sentinel && !saved_is_sentinel) {
            // case A — restore
            currentChannel.bands[AppState.selectedBand].gainMid =
                    AppState.resetGains[AppState.currentChannel][AppState.selectedBand];
            // The saved slot goes back to 600 so the next tap on this band takes case B.
            AppState.resetGains[AppState.currentChannel][AppState.selectedBand] = 600;
            fragment.bandViews[AppState.selectedBand].resetButton.setImageResource(
                    R.mipmap.chs_eq_resetg_press);

        } else if (!current_is_sentinel && saved_is_sentinel) {
            // case B — save and clear
            fragment.bandViews[AppState.selectedBand].resetButton.setImageResource(
                    R.mipmap.chs_eq_resetg_normal);
            // The live gain must be copied out before gainMid is overwritten with 600, or the
            // saved slot would get 600.
            AppState.resetGains[AppState.currentChannel][AppState.selectedBand] =
                    currentChannel.bands[AppState.selectedBand].gainMid;
            currentChannel.bands[AppState.selectedBand].gainMid = 600;
        }

        // Sync the SeekBar and label to reflect whatever gainMid is now
        fragment.bandViews[AppState.selectedBand].gainSeekBar.setProgress(
                currentChannel.bands[AppState.selectedBand].gainMid - 400);
        // The seek bar and the label both show gainMid minus 400, so gainMid 600 shows as 200.
        fragment.bandViews[AppState.selectedBand].gainText.setText(
                DeviceUtils.formatGain(currentChannel.bands[AppState.selectedBand].gainMid - 400));

        // Runs after gainMid has its final value, so the summary matches the band.
        fragment.refreshSummary();
        DeviceUtils.sendChannelParam(12);
    }
}
