package app.ui;

import CustomView.LongClickButton;

import app.state.AppState;

/**
 * Each repeat raises the held button's mixer row by one; the row becomes AppState.currentMixer.
 * MixerDecrementRepeatListener is the lowering counterpart.
 */
public final class MixerIncrementRepeatListener
  implements LongClickButton.LongClickRepeatListener
{
  public final MixerFragment fragment;
  public final int row;

  public MixerIncrementRepeatListener(MixerFragment fragment, int row)
  {
    this.fragment = fragment;
    this.row = row;
  }
  
  @Override
  public final void onRepeat()
  {
    fragment.adjustValue(true, AppState.currentMixer = row);
  }
}
