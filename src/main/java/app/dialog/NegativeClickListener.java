package app.dialog;

import android.view.View;

/**
 * Each click calls the owning picker's adjustValue once with false.
 */
public final class NegativeClickListener implements View.OnClickListener {

    public final NumberPickerDialog owner;

    public NegativeClickListener(NumberPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.adjustValue(false);
    }
}
