/*
 * Asks for confirmation before resetting the EQ, using the EqFragment's shared AlterDialog with
 * the reset message. The dialog is created once and shown only if not already added. A
 * RestoreDefaultsListener is attached on every click, replacing any earlier listener such as the
 * bypass button's ToggleBypassCallback.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.AlterDialog;

import com.cyvotra.EL_PA6_8.R;

public final class ResetEqClickListener
  implements View.OnClickListener
{
  public final EqFragment fragment;

  public ResetEqClickListener(EqFragment paramEqFragment)
  {
    fragment = paramEqFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Bundle localBundle = new Bundle();
    
    localBundle.putInt("ST_DataOPT", 0);
    localBundle.putString("ST_SetMessage", fragment.getResources().getString(R.string.Reset_EQ));
    if (fragment.alertDialog == null) {
      fragment.alertDialog = new AlterDialog();
    }
    if (!fragment.alertDialog.isAdded())
    {
      fragment.alertDialog.setArguments(localBundle);
      fragment.alertDialog.show(fragment.getActivity().getFragmentManager(), "alertDialogFragment");
    }
    fragment.alertDialog.listener = new RestoreDefaultsListener(fragment);
  }
}
