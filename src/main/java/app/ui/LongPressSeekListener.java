package app.ui;

import CustomView.LongClickButton;

import app.state.AppState;

/**
 * Each repeat raises the mixer row AppState.currentMixer by one. LongPressSeekStopListener is the lowering
 * counterpart.
 */
public final class LongPressSeekListener
  implements LongClickButton.LongClickRepeatListener
{
  public final MixerFragment fragment;

  public LongPressSeekListener(MixerFragment paramMixerFragment)
  {
    fragment = paramMixerFragment;
  }
  
  @Override
  public final void onRepeat()
  {
    fragment.adjustValue(true, AppState.currentMixer);
  }
}
