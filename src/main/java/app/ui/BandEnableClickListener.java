/*
 * Toggles the bypassed flag of the channel selected by AppState.currentChannel between 0 and 1 on
 * each click, then has the owning OutputFragment redraw its bypass indicator and bands from the
 * stored value.
 */
package app.ui;

import android.view.View;

import app.equalizer.state.EqualizerState;
import app.state.AppState;

public class BandEnableClickListener
  implements View.OnClickListener
{
  public final OutputFragment fragment;

  public BandEnableClickListener(OutputFragment paramOutputFragment)
  {
    fragment = paramOutputFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Any value other than 0 counts as bypassed, so the next click writes 0.
    if (EqualizerState.channelStates[AppState.currentChannel].bypassed == 0) {
      EqualizerState.channelStates[AppState.currentChannel].bypassed = 1;
    } else {
      EqualizerState.channelStates[AppState.currentChannel].bypassed = 0;
    }
    fragment.updateBypassView(EqualizerState.channelStates[AppState.currentChannel].bypassed);
    fragment.refreshBands();
  }
}
