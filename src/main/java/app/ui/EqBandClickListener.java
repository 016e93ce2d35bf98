/*
 * Opens the gain dialog for one EQ band. The band index comes from the clicked view's tag and is
 * stored in AppState.selectedBand before the dialog opens. That band's gainLow in the current
 * channel is passed as the starting value. The shared SeekBarDialog is created once, and a
 * FrequencyCallback is attached on every click.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.SeekBarDialog;
import app.equalizer.state.EqualizerState;
import app.state.AppState;

public final class EqBandClickListener
  implements View.OnClickListener
{
  public final EqFragment fragment;

  public EqBandClickListener(EqFragment paramEqFragment)
  {
    fragment = paramEqFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // The tag must be an Integer that indexes the bands array; any other tag makes this line or
    // the next lookup throw.
    AppState.selectedBand = ((Integer)paramView.getTag()).intValue();
    Bundle bundle = new Bundle();
    bundle.putInt("DATATYPE_ST", 1);
    bundle.putInt("DATA_ST", EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainLow);
    if (fragment.seekBarDialog == null) {
      fragment.seekBarDialog = new SeekBarDialog();
    }
    if (!fragment.seekBarDialog.isAdded())
    {
      fragment.seekBarDialog.setArguments(bundle);
      fragment.seekBarDialog.show(fragment.getActivity().getFragmentManager(), "setEQDialogFragment");
    }
    fragment.seekBarDialog.listener = new FrequencyCallback(fragment);
  }
}
