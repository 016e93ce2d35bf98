/*
 * Click handler that cancels the owning SeekBarDialog's dialog without changing its value.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final SeekBarDialog owner;

    public CancelClickListener(SeekBarDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.getDialog().cancel();
    }
}
