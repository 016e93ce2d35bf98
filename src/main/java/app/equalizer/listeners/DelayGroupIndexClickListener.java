/*
 * Click handler that moves the channel it was built for into a link group taken from the clicked
 * view's Integer tag. It then refreshes the activity and sends the link group to the device. The
 * stored channel is first copied into the shared AppState.currentChannel, because the state write
 * indexes by that global and not by the field.
 */
package app.equalizer.listeners;

import activity.delayGroupLinkActivity;

import android.view.View;

import app.util.DeviceUtils;
import app.state.AppState;
import app.equalizer.state.EqualizerState;

public final class DelayGroupIndexClickListener implements View.OnClickListener {
    public final int channel;
    public final delayGroupLinkActivity activity;

    @Override
    public final void onClick(View view) {
        int group;
        delayGroupLinkActivity obj = this.activity;
        int channelIndex = this.channel;
        AppState.currentChannel = channelIndex;
        // The last tag wraps around to group 0
        if (((Integer) view.getTag()).intValue() != 9) {
            // For example, tag 3 stores group 4.
            group = ((Integer) view.getTag()).intValue() + 1;
        } else {
            group = 0;
        }
        EqualizerState.channelStates[AppState.currentChannel].linkGroup = group;
        obj.refreshViews();
        DeviceUtils.sendLinkGroup();
    }

    public DelayGroupIndexClickListener(delayGroupLinkActivity activity, int channel) {
        this.activity = activity;
        this.channel = channel;
    }
}
