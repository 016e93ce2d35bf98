package app.ui;

import CustomView.LongClickButton;

import app.state.AppState;

/**
 * Each repeat lowers the mixer row AppState.currentMixer by one, mirroring LongPressSeekListener.
 */
public final class LongPressSeekStopListener
  implements LongClickButton.LongClickRepeatListener
{
  public final MixerFragment fragment;

  public LongPressSeekStopListener(MixerFragment paramMixerFragment)
  {
    fragment = paramMixerFragment;
  }
  
  @Override
  public final void onRepeat()
  {
    fragment.adjustValue(false, AppState.currentMixer);
  }
}
