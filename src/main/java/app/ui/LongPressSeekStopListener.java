package app.ui;

import CustomView.LongClickButton;

import app.state.AppState;

/**
 * Each repeat lowers the held button's mixer row by one, mirroring LongPressSeekListener.
 */
public final class LongPressSeekStopListener
  implements LongClickButton.LongClickRepeatListener
{
  public final MixerFragment fragment;
  public final int row;

  public LongPressSeekStopListener(MixerFragment paramMixerFragment, int row)
  {
    fragment = paramMixerFragment;
    this.row = row;
  }
  
  @Override
  public final void onRepeat()
  {
    fragment.adjustValue(false, AppState.currentMixer = row);
  }
}
