/*
 * Makes the clicked view's Integer tag the current channel, which the channel listeners here index
 * by, then redraws the bands for it.
 */
package app.ui;

import android.view.View;

import app.state.AppState;

public final class TrackSelectClickListener
  implements View.OnClickListener
{
  public final OutputFragment fragment;

  public TrackSelectClickListener(OutputFragment paramOutputFragment)
  {
    fragment = paramOutputFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    AppState.currentChannel = ((Integer)paramView.getTag()).intValue();
    fragment.refreshBands();
  }
}
