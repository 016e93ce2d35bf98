/*
 * Toggles the linked flag of the current channel and keeps the other channel slots consistent with
 * it. Linking forces the current channel enabled and turns every other channel unlinked and
 * disabled. Unlinking re-enables the others without touching their link flags. The views are
 * refreshed for each other channel and finally for the current one.
 */
package app.ui;

import android.view.View;

import app.equalizer.state.EqualizerState;
import app.state.AppState;

public class BandLinkClickListener
  implements View.OnClickListener
{
  public final OutputFragment fragment;

  public BandLinkClickListener(OutputFragment paramOutputFragment)
  {
    fragment = paramOutputFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (EqualizerState.channelStates[AppState.currentChannel].linked == 0)
    {
      EqualizerState.channelStates[AppState.currentChannel].linked = 1;
      EqualizerState.channelStates[AppState.currentChannel].enabled = 1;
    }
    else
    {
      EqualizerState.channelStates[AppState.currentChannel].linked = 0;
    }
    // A linked channel disables and unlinks all other channels
    for (int i = 0; i < 10; i++) {
      // The loop covers ten slots, so channelStates needs at least ten entries and currentChannel
      // must be one of 0..9.
      if (i != AppState.currentChannel) {
        if (EqualizerState.channelStates[AppState.currentChannel].linked == 1)
        {
          EqualizerState.channelStates[i].linked = 0;
          EqualizerState.channelStates[i].enabled = 0;
          OutputFragment.updateLinkView(fragment, EqualizerState.channelStates[i].linked);
          fragment.updateEnableView(EqualizerState.channelStates[i].enabled);
        }
        else
        {
          // Unlinking re-enables every other channel, whatever its enabled value was before the
          // link.
          EqualizerState.channelStates[i].enabled = 1;
          fragment.updateEnableView(EqualizerState.channelStates[i].enabled);
        }
      }
    }
    OutputFragment.updateLinkView(fragment, EqualizerState.channelStates[AppState.currentChannel].linked);
    fragment.updateEnableView(EqualizerState.channelStates[AppState.currentChannel].enabled);
    fragment.refreshBands();
  }
}
