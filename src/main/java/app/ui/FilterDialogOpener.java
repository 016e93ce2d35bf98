/*
 * Opens a new filter dialog on each click, seeded with the current channel's highPassType and the
 * text now shown in the fragment's filter label. It builds a fresh FilterDialogFragment every time
 * rather than reusing one. It then attaches a ParamChangeListener that holds this opener, not the
 * fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.FilterDialogFragment;
import app.equalizer.state.EqualizerState;
import app.state.AppState;

public class FilterDialogOpener
  implements View.OnClickListener
{
  public final OutputFragment fragment;

  public FilterDialogOpener(OutputFragment paramOutputFragment)
  {
    fragment = paramOutputFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Bundle localBundle = new Bundle();
    localBundle.putInt("ST_DataOPT", 0);
    localBundle.putInt("Data", EqualizerState.channelStates[AppState.currentChannel].highPassType);
    FilterDialogFragment localFilterDialogFragment = new FilterDialogFragment();
    localFilterDialogFragment.text = fragment.filterText.getText().toString();
    localFilterDialogFragment.setArguments(localBundle);
    localFilterDialogFragment.show(fragment.getActivity().getFragmentManager(), "filterDialog");
    localFilterDialogFragment.listener = new ParamChangeListener(this);
  }
}
