package app.ui;

import android.view.View;

import app.state.AppState;

/**
 * On the mixer's ten channel buttons: the tag is the channel index.
 */
public final class MixerChannelSelectListener implements View.OnClickListener {
    public final MixerFragment fragment;

    public MixerChannelSelectListener(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppState.currentChannel = (Integer) v.getTag();
        fragment.updateButtonHighlight();
    }
}
