/*
 * Opens a new output-type dialog on each click with an empty argument bundle and preselects the
 * fragment's current output-type label text. It attaches a SlotValueListener that holds this
 * opener rather than the fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.OutputTypeDialog;

public class OutputTypeClickListener
  implements View.OnClickListener
{
  public final OutputFragment fragment;

  public OutputTypeClickListener(OutputFragment paramOutputFragment)
  {
    fragment = paramOutputFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Bundle localBundle = new Bundle();
    OutputTypeDialog localOutputTypeDialog = new OutputTypeDialog();
    localOutputTypeDialog.selectedText = fragment.outputTypeText.getText().toString();
    localOutputTypeDialog.setArguments(localBundle);
    localOutputTypeDialog.show(fragment.getActivity().getFragmentManager(), "output_typeDialogFragment");
    localOutputTypeDialog.listener = new SlotValueListener(this);
  }
}
