package app.dialog;

import android.view.View;

/**
 * A single tap on minus calls adjustTime(false) on the owning dialog.
 */
public final class PowerTimeDecreaseClickListener implements View.OnClickListener {

    public final PowerTimeDialog dialog;

    public PowerTimeDecreaseClickListener(PowerTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.adjustTime(false);
    }
}
