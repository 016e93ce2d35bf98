/*
 * Seek-bar listener that writes the reported delay into the channel named by the bar's tag, sends
 * it to the device, then refreshes the activity.
 */
package app.equalizer.listeners;

import CustomView.HorizontalProgressSeekBar;

import activity.delayGroupLinkActivity;

import android.view.View;

import app.util.DeviceUtils;
import app.state.AppState;
import app.equalizer.state.EqualizerState;

public final class EqSeekListener implements HorizontalProgressSeekBar.OnSeekBarChangeListener {
    public final delayGroupLinkActivity activity;

    @Override
    public final void onProgressChanged(View view, int delayPerm) {
        delayGroupLinkActivity host = this.activity;
        // The tag must hold an Integer channel index valid for channelStates, and it replaces the
        // shared current channel.
        AppState.currentChannel = (int) view.getTag();
        EqualizerState.channelStates[AppState.currentChannel].delay = delayPerm;
        DeviceUtils.sendDelay();
        host.refreshViews();
    }

    public EqSeekListener(delayGroupLinkActivity activity) {
        this.activity = activity;
    }
}
