/*
 * Forwards each progress change of a HorizontalProgressSeekBar to SetDelayDialog.setValue, passing
 * the value unchanged and ignoring the bar view argument.
 */
package app.dialog;

import CustomView.HorizontalProgressSeekBar;

import android.view.View;

public final class DelaySeekBarListener implements HorizontalProgressSeekBar.OnSeekBarChangeListener {
    public final SetDelayDialog dialog;

    @Override
    public final void onProgressChanged(View bar, int value) {
        this.dialog.setValue(value);
    }

    public DelaySeekBarListener(SetDelayDialog setDelayDialog) {
        this.dialog = setDelayDialog;
    }
}
