/*
 * Shows a popup of link options right above the fragment's anchor view. Each click inflates a new
 * popup layout and stores its nine buttons in fragment.linkButtons. Every button then gets its
 * slot index as a tag and a LinkModeClickListener that is given the fragment and this popup
 * window. The popup is as wide as the anchor and wraps its content height.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cyvotra.EL_PA6_8.R;

public final class PresetLinkPopupOpener
  implements View.OnClickListener
{
  public final OutputFragment fragment;

  public PresetLinkPopupOpener(OutputFragment paramOutputFragment)
  {
    fragment = paramOutputFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    View popupView = fragment.getActivity().getLayoutInflater().inflate(R.layout.pop_view_link_type, null);
    Button[] tmpTernaryOp = fragment.linkButtons;
    int i = 0;
    // Slot order matters: cancel link is 0, cancel all is 1, default is 2, and links 1 to 6 take
    // slots 3 to 8. These slots become the tags set in the loop below.
    tmpTernaryOp[i] = ((Button)popupView.findViewById(R.id.id_cancel_link));
    tmpTernaryOp = fragment.linkButtons;
    tmpTernaryOp[1] = ((Button)popupView.findViewById(R.id.id_cancel_all));
    tmpTernaryOp = fragment.linkButtons;
    tmpTernaryOp[2] = ((Button)popupView.findViewById(R.id.id_default_link));
    tmpTernaryOp = fragment.linkButtons;
    tmpTernaryOp[3] = ((Button)popupView.findViewById(R.id.id_link_1));
    tmpTernaryOp = fragment.linkButtons;
    tmpTernaryOp[4] = ((Button)popupView.findViewById(R.id.id_link_2));
    tmpTernaryOp = fragment.linkButtons;
    tmpTernaryOp[5] = ((Button)popupView.findViewById(R.id.id_link_3));
    tmpTernaryOp = fragment.linkButtons;
    tmpTernaryOp[6] = ((Button)popupView.findViewById(R.id.id_link_4));
    tmpTernaryOp = fragment.linkButtons;
    tmpTernaryOp[7] = ((Button)popupView.findViewById(R.id.id_link_5));
    tmpTernaryOp = fragment.linkButtons;
    tmpTernaryOp[8] = ((Button)popupView.findViewById(R.id.id_link_6));
    // -2 is WRAP_CONTENT for the height, and true makes the window focusable.
    PopupWindow window = new PopupWindow(popupView, fragment.anchorView.getWidth(), -2, true);
    int[] location = new int[2];
    fragment.anchorView.getLocationOnScreen(location);
    // measure(0, 0) measures the content with unspecified constraints, so its height is known
    // before the window is placed above the anchor.
    popupView.measure(0, 0);
    // Show the popup right above the anchor view
    window.showAtLocation(fragment.anchorView, 0, location[0], location[1] - popupView.getMeasuredHeight());
    // The loop runs over the full length of linkButtons, so every slot must have been filled
    // above.
    while (i < fragment.linkButtons.length) {
      fragment.linkButtons[i].setTag(Integer.valueOf(i));
      fragment.linkButtons[i].setOnClickListener(new LinkModeClickListener(fragment, window));
      i += 1;
    }
  }
}
