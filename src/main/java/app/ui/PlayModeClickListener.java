/*
 * Steps the play mode held in presetDefaults.maxLevel to its next value and sends it to the player
 * as command 163. It then has MusicInfoFragment redraw the mode icon, which covers the same four
 * values.
 */
package app.ui;

import android.view.View;

import app.equalizer.state.ChannelState;
import app.equalizer.state.EqualizerState;
import app.comm.StatsReporter;

public final class PlayModeClickListener
  implements View.OnClickListener
{
  public final MusicInfoFragment fragment;

  public PlayModeClickListener(MusicInfoFragment paramMusicInfoFragment)
  {
    fragment = paramMusicInfoFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
	ChannelState presetDefaults = EqualizerState.presetDefaults;
    int mode = presetDefaults.maxLevel;
    int newMode = 2;
    // Cycles the play mode 1 -> 2 -> 3 -> 4 -> 1
    if (mode != 1)
    {
      if (mode != 2)
      {
        if (mode != 3)
        {
          // A value outside 1..4, such as 0, matches no branch and is sent unchanged.
          if (mode == 4) {
            presetDefaults.maxLevel = 1;
          }
        }
        else
        {
          mode = 4;
          presetDefaults.maxLevel = mode;
        }
      }
      else {
        presetDefaults.maxLevel = 3;
      }
    }else {
      presetDefaults.maxLevel = newMode;
    }
    StatsReporter.sendCommand(163, presetDefaults.maxLevel);
    fragment.updatePlayModeIcon();
  }
}
