/*
 * Click handler for ParamDialog that records the clicked view's tag in AppState.paramIndex and
 * then passes it to selectItem with false.
 */
package app.dialog;

import android.view.View;

import app.state.AppState;

public final class ValueSelectClickListener implements View.OnClickListener {

    public final ParamDialog owner;

    public ValueSelectClickListener(ParamDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.selectItem(false, AppState.paramIndex = (int) v.getTag());
    }
}
