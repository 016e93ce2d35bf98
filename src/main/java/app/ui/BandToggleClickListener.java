package app.ui;

import android.view.View;

import app.equalizer.state.EqualizerState;
import app.state.AppState;

/**
 * Toggles enabled on the selected channel. Disabling also unlinks it, so a linked channel is
 * always enabled.
 */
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
    if (EqualizerState.channelStates[AppState.selectedChannel].enabled == 0) {
      EqualizerState.channelStates[AppState.selectedChannel].enabled = 1;
    } else {
      EqualizerState.channelStates[AppState.selectedChannel].enabled = 0;
      EqualizerState.channelStates[AppState.selectedChannel].linked = 0;
    }
    fragment.updateEnableView(EqualizerState.channelStates[AppState.selectedChannel].enabled);
    // Both views are refreshed because disabling can change the link flag as well.
    OutputFragment.updateLinkView(fragment, EqualizerState.channelStates[AppState.selectedChannel].linked);
    fragment.refreshBands();
  }
}
