/*
 * Stores the picked value as the current channel's lowPassFreq and shows it with an Hz suffix, so
 * 120 appears as 120Hz. It then sends channel parameter 6 to the device and redraws the bands. The
 * second int and the flag are ignored.
 */
package app.ui;

import app.dialog.NumberPickerDialog;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;

public final class FrequencySeekListener
  implements NumberPickerDialog.ValueChangeListener
{
  public final OutputFragment fragment;

  public FrequencySeekListener(OutputFragment paramOutputFragment)
  {
    fragment = paramOutputFragment;
  }
  
  @Override
  public final void onValueChanged(int paramInt1, int paramInt2, boolean paramBoolean)
  {
    EqualizerState.channelStates[AppState.currentChannel].lowPassFreq = paramInt1;
    fragment.frequencyText.setText(Integer.toString(EqualizerState.channelStates[AppState.currentChannel].lowPassFreq) + "Hz");
    DeviceUtils.sendChannelParam(6);
    fragment.refreshBands();
  }
}
