package app.ui;

import CustomView.LongClickButton;

/**
 * Each repeat of a held button raises the OutputFragment value by one adjustVolume(true) step.
 */
public final class VolumeIncreaseRepeatListener
  implements LongClickButton.LongClickRepeatListener
{
  public final OutputFragment fragment;

  public VolumeIncreaseRepeatListener(OutputFragment paramOutputFragment)
  {
    fragment = paramOutputFragment;
  }
  
  @Override
  public final void onRepeat()
  {
    fragment.adjustVolume(true);
  }
}
