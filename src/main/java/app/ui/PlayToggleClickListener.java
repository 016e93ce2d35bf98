package app.ui;

import android.view.View;

import app.comm.StatsReporter;

public final class PlayToggleClickListener
  implements View.OnClickListener
{
  public final MusicInfoFragment fragment;

  public PlayToggleClickListener(MusicInfoFragment paramMusicInfoFragment)
  {
    fragment = paramMusicInfoFragment;
  }
  
  /**
   * nextButton's click handler. Its click on release after a long press is used up clearing
   * isFast.
   */
  @Override
  public final void onClick(View paramView)
  {
	// A click that ends a long press only clears the flag
	if(fragment.isFast)
		fragment.isFast = false;
	else
		StatsReporter.sendCommand(160, 2);
  }
}
