/*
 * On each repeat of the held button, it marks the fragment as fast-seeking and sends command 160
 * with argument 6.
 */
package app.ui;

import CustomView.LongClickButton;

import app.comm.StatsReporter;

public final class LongPressPlayListener
  implements LongClickButton.LongClickRepeatListener
{
  public final MusicInfoFragment fragment;

  public LongPressPlayListener(MusicInfoFragment paramMusicInfoFragment)
  {
    fragment = paramMusicInfoFragment;
  }
  
  @Override
  public final void onRepeat()
  {
	fragment.isFast = true;
	StatsReporter.sendCommand(160, 6);
  }
}
