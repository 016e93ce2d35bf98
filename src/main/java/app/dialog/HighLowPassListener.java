/*
 * Passes each progress change of an HP_LP_SeekBar straight to the NumberPickerDialog's
 * setProgress, with the raw position unchanged; the bar view argument is not used.
 */
package app.dialog;

import android.view.View;

import CustomView.HP_LP_SeekBar;

public final class HighLowPassListener implements HP_LP_SeekBar.OnSeekBarChangeListener {
    public final NumberPickerDialog dialog;

    public HighLowPassListener(NumberPickerDialog numberPickerDialog) {
        this.dialog = numberPickerDialog;
    }

    @Override
    public final void onProgressChanged(View bar, int progress) {
        // The bar runs over the frequency table index.
        this.dialog.setProgress(progress);
    }
}
