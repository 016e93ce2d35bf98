/*
 * Opens a confirmation dialog whose message matches the EqFragment's bypass state. The fragment
 * holds one shared AlterDialog, which is created on first use and shown only when not already
 * added. Every click installs a ToggleBypassCallback as its listener to act on the answer.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.AlterDialog;

import com.cyvotra.EL_PA6_8.R;

public final class BypassEqClickListener
  implements View.OnClickListener
{
  public final EqFragment fragment;

  public BypassEqClickListener(EqFragment paramEqFragment)
  {
    fragment = paramEqFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("ST_DataOPT", 0);
    // This must run before bypassed is read, so the message matches the current state.
    fragment.refreshState();
    if (fragment.bypassed) {
      bundle.putString("ST_SetMessage", fragment.getResources().getString(R.string.ByPassEQ));
    } else if (!fragment.bypassed) {
      bundle.putString("ST_SetMessage", fragment.getResources().getString(R.string.RecoverEQ));
    }
    if (fragment.alertDialog == null) {
      fragment.alertDialog = new AlterDialog();
    }
    if (!fragment.alertDialog.isAdded())
    {
      fragment.alertDialog.setArguments(bundle);
      fragment.alertDialog.show(fragment.getActivity().getFragmentManager(), "alertDialogFragment");
    }
    fragment.alertDialog.listener = new ToggleBypassCallback(fragment);
  }
}
