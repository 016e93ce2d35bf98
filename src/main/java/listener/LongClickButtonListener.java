package listener;

import android.view.View;

import CustomView.LongClickButton;

/**
 * Starts a LongClickButton's repeat loop on a long press. Returns false, so the release still
 * gives a click.
 */
public class LongClickButtonListener implements View.OnLongClickListener {
    public final LongClickButton button;

    public LongClickButtonListener(LongClickButton button) {
        this.button = button;
    }

    @Override
    public boolean onLongClick(View view) {
        new Thread(button.new RepeatRunnable()).start();
        return false;
    }
}
