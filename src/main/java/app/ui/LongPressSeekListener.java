package app.ui;

import CustomView.LongClickButton;

import app.state.AppState;

/**
 * Each repeat raises the held button's mixer row by one; the row becomes AppState.currentMixer.
 * LongPressSeekStopListener is the lowering counterpart.
 */
public final class LongPressSeekListener
  implements LongClickButton.LongClickRepeatListener
{
  public final MixerFragment fragment;
  public final int row;

  public LongPressSeekListener(MixerFragment paramMixerFragment, int row)
  {
    fragment = paramMixerFragment;
    this.row = row;
  }
  
  @Override
  public final void onRepeat()
  {
    fragment.adjustValue(true, AppState.currentMixer = row);
  }
}
