/*
 * A single tap raises the power time by one, the same adjustTime(true) call the hold listener
 * repeats.
 */
package app.dialog;

import android.view.View;

public final class IncreaseClickListener implements View.OnClickListener {

    public final PowerTimeDialog dialog;

    public IncreaseClickListener(PowerTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.adjustTime(true);
    }
}
