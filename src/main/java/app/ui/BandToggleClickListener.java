/*
 * Toggles the enabled flag of the current channel, and disabling it also clears its linked flag,
 * so this handler never leaves a channel linked while disabled. The enable and link views and the
 * bands are then redrawn from the stored values.
 */
package app.ui;

import android.view.View;

import app.equalizer.state.EqualizerState;
import app.state.AppState;

public class BandToggleClickListener
  implements View.OnClickListener
{
  public final OutputFragment fragment;

  public BandToggleClickListener(OutputFragment paramOutputFragment)
  {
    fragment = paramOutputFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (EqualizerState.channelStates[AppState.currentChannel].enabled == 0) {
      EqualizerState.channelStates[AppState.currentChannel].enabled = 1;
    } else {
      EqualizerState.channelStates[AppState.currentChannel].enabled = 0;
      EqualizerState.channelStates[AppState.currentChannel].linked = 0;
    }
    fragment.updateEnableView(EqualizerState.channelStates[AppState.currentChannel].enabled);
    OutputFragment.updateLinkView(fragment, EqualizerState.channelStates[AppState.currentChannel].linked);
    fragment.refreshBands();
  }
}
