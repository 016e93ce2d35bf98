/*
 * Seek bar listener for SeekBarDialog. It turns raw progress into the dialog's value according to
 * the dialog's mode, tells the listener callback that matches that mode, and then calls
 * updateValue.
 */
package app.dialog;

import CustomView.HorizontalProgressSeekBar;

import android.view.View;

import data.FrequencyTable;

public final class SeekBarValueListener implements HorizontalProgressSeekBar.OnSeekBarChangeListener {

    public final SeekBarDialog owner;

    public SeekBarValueListener(SeekBarDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(View bar, int progress)
    {
        SeekBarDialog seekBarDialog = owner;
        // Mode 0 reverses the scale, so progress 0 gives 291 and progress 291 gives 0; mode 2
        // stores progress as it is. Any other mode leaves value unchanged but still calls
        // updateValue.
        switch (seekBarDialog.mode)
        {
            case 0:

                seekBarDialog.value = 291 - progress;
                if(seekBarDialog.listener != null)
                {
                    seekBarDialog.listener.onBandwidthChanged(seekBarDialog.value);
                }
                break;

            case 1:

                // The frequency is truncated to int, and progress must index the table.
                seekBarDialog.value  = (int) FrequencyTable.frequencies[progress];
                if(seekBarDialog.listener != null)
                {
                    seekBarDialog.listener.onFrequencyChanged(seekBarDialog.value);
                }
                break;

            case 2:

                seekBarDialog.value = progress;
                if(seekBarDialog.listener != null)
                {
                    seekBarDialog.listener.onGainChanged(seekBarDialog.value);
                }
                break;
        }

        seekBarDialog.updateValue(seekBarDialog.value);
    }
}
