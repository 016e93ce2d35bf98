package app.ui;

import android.view.View;

import app.service.StatsReporter;

public final class PlayToggleClickListener
  implements View.OnClickListener
{
  public final MusicInfoFragment fragment;

  public PlayToggleClickListener(MusicInfoFragment paramMusicInfoFragment)
  {
    fragment = paramMusicInfoFragment;
  }
  
  /**
   * nextButton's click handler. Its next click after a long press on lastButton is used up
   * clearing isFast.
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
