/*
 * Opens the HomeFragment's single InputSourceDialog, created on first use, with
 * presetState.bandCount as its initial option. The dialog is shown only if not already added. A
 * new FilterCallback is attached on every click, so the latest click's callback is the one in
 * place.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.InputSourceDialog;
import app.equalizer.state.EqualizerState;

public final class InputSourceClickListener
  implements View.OnClickListener
{
  public final HomeFragment fragment;

  public InputSourceClickListener(HomeFragment paramHomeFragment)
  {
    fragment = paramHomeFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("ST_DataOPT", EqualizerState.presetState.bandCount);
    if (fragment.eqPreset == null) {
      fragment.eqPreset = new InputSourceDialog();
    }
    if (!fragment.eqPreset.isAdded())
    {
      fragment.eqPreset.setArguments(bundle);
      fragment.eqPreset.show(fragment.getActivity().getFragmentManager(), "inputSourceSelectDialogFragment");
    }
    fragment.eqPreset.listener = new FilterCallback(fragment);
  }
}
