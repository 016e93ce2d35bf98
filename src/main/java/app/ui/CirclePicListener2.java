package app.ui;

import CustomView.CirclePicView;

import app.equalizer.state.EqualizerState;

/**
 * One dial drives channels 6 and 7 together. It only updates local state and the label.
 */
public final class CirclePicListener2
  implements CirclePicView.CircleValueListener
{
  public final HomeFragment fragment;

  public CirclePicListener2(HomeFragment paramHomeFragment)
  {
    fragment = paramHomeFragment;
  }
  
  @Override
  public final void onCircleValueChanged(CirclePicView paramCirclePicView, int paramInt)
  {
    EqualizerState.channelStates[6].gain = paramInt;
    EqualizerState.channelStates[7].gain = paramInt;
    // The value is shown in tenths, e.g. 125 gives "12.5".
    fragment.subVolumeText.setText(String.valueOf(paramInt / 10.0D));
  }
}
