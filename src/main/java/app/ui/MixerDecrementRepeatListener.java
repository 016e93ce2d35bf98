package app.ui;

import CustomView.LongClickButton;

import app.state.AppState;

/**
 * Each repeat lowers the held button's mixer row by one, mirroring MixerIncrementRepeatListener.
 */
public final class MixerDecrementRepeatListener
  implements LongClickButton.LongClickRepeatListener
{
  public final MixerFragment fragment;
  public final int row;

  public MixerDecrementRepeatListener(MixerFragment fragment, int row)
  {
    this.fragment = fragment;
    this.row = row;
  }
  
  @Override
  public final void onRepeat()
  {
    fragment.adjustValue(false, AppState.currentMixer = row);
  }
}
