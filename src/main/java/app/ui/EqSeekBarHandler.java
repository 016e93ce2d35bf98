/*
 * A seek bar change listener bound to an EqFragment; the shown code only stores the fragment
 * reference.
 */
package app.ui;

import CustomView.EQ_SeekBar;

public final class EqSeekBarHandler
  implements EQ_SeekBar.OnSeekBarChangeListener
{
  public final EqFragment fragment;

  public EqSeekBarHandler(EqFragment paramEqFragment)
  {
    fragment = paramEqFragment;
  }
}
