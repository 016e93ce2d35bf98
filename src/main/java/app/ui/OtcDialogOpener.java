/*
 * Opens a new octave dialog on each click with option 1. It preselects the text shown in the
 * fragment's octave label and attaches a MeterCallback bound to the OutputFragment to receive the
 * choice.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.OctaveSelectDialog;

public final class OtcDialogOpener
  implements View.OnClickListener
{
  public final OutputFragment fragment;

  public OtcDialogOpener(OutputFragment paramOutputFragment)
  {
    fragment = paramOutputFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("ST_DataOPT", 1);
    OctaveSelectDialog localObject = new OctaveSelectDialog();
    localObject.selectedText = fragment.octaveText.getText().toString();
    localObject.setArguments(bundle);
    localObject.show(fragment.getActivity().getFragmentManager(), "otcDialog");
    localObject.listener = new MeterCallback(fragment);
  }
}
