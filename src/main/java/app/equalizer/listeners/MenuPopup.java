package app.equalizer.listeners;

import activity.main.homeScreenActivity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cyvotra.EL_PA6_8.R;

/**
 * The main screen's settings menu: one button per item, tagged with its index. A tap closes the
 * menu and hands the index to the callback.
 */
public class MenuPopup extends PopupWindow {

    /** Called with the index of the tapped menu item. */
    public interface MenuCallback {
        void onItemSelected(int item);
    }

    public MenuPopup(homeScreenActivity activity, MenuCallback callback) {
        super(LayoutInflater.from(activity).inflate(R.layout.menu_popup, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        LinearLayout items = getContentView().findViewById(R.id.menu_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            item.setTag(i);
            item.setOnClickListener(v -> {
                dismiss();
                callback.onItemSelected((Integer) v.getTag());
            });
        }
    }
}
