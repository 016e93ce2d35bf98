/*
 * Click handler that cancels the BitSelectDialog's dialog; bitMask was already updated by
 * BitCheckedListener as each box was toggled.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final BitSelectDialog dialog;

    public DismissClickListener(BitSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.getDialog().cancel();
    }
}
