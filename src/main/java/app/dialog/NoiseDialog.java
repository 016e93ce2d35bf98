/*
 * The fragment itself handles clicks on every option and on the exit control. The options are
 * whatever children the noise_mode_options layout holds. Each one is tagged with its child
 * position and drawn pressed when that position equals the "ST_DataOPT" argument.
 */
package app.dialog;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.cyvotra.EL_PA6_8.R;

/**
 * Picks the noise mode: off and noise 1..9, a button each (its position is the mode); the mode in
 * ST_DataOPT is highlighted. A pick goes to the listener and closes the dialog.
 */
public class NoiseDialog extends DialogFragment implements View.OnClickListener {
    public OnCheckedChangeListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_noise_mode, container, false);
        LinearLayout options = root.findViewById(R.id.noise_mode_options);
        int selected = getArguments().getInt("ST_DataOPT");
        for (int i = 0; i < options.getChildCount(); i++) {
            View button = options.getChildAt(i);
            button.setTag(i);
            button.setBackgroundResource(i == selected ? R.drawable.btn_press : R.drawable.button_style);
            button.setOnClickListener(this);
        }
        // Exit gets no tag, which is how onClick tells it apart from an option.
        root.findViewById(R.id.noise_mode_exit).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        // An untagged view, the exit control, skips the callback. A tagged option needs listener
        // to be set, since it is called with no null check.
        if (v.getTag() != null) {
            listener.onCheckedChanged((Integer) v.getTag());
        }
        // Closing happens on every click, option or exit, and comes after the callback.
        getDialog().cancel();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int mode);
    }
}
