/*
 * Applies the dial value as the gain of channel slots 6 and 7 together. It shows the value divided
 * by ten, so 125 is displayed as 12.5.
 */
package app.ui;

import CustomView.CirclePicView;

import app.equalizer.state.EqualizerState;

public final class SubVolumeDialListener
  implements CirclePicView.CircleValueListener
{
  public final HomeFragment fragment;

  public SubVolumeDialListener(HomeFragment homeFragment)
  {
    fragment = homeFragment;
  }
  
  @Override
  public final void onCircleValueChanged(CirclePicView circlePicView, int value)
  {
    EqualizerState.channelStates[6].gain = value;
    EqualizerState.channelStates[7].gain = value;
    fragment.subVolumeText.setText(String.valueOf(value / 10.0D));
  }
}
