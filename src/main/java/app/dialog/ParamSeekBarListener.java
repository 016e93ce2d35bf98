/*
 * Seek bar listener for ParamDialog: the bar's Integer tag 0–5 chooses which of the six
 * presetState paramValue fields receives the new progress, and the dialog is then refreshed.
 */
package app.dialog;

import CustomView.HorizontalProgressSeekBar;

import android.view.View;

import app.equalizer.state.EqualizerState;

public final class ParamSeekBarListener implements HorizontalProgressSeekBar.OnSeekBarChangeListener {

    public final ParamDialog owner;

    public ParamSeekBarListener(ParamDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(View p1, int p2)
    {
        ParamDialog paramDialog = owner;
        // A tag outside 0–5 matches no case, so nothing is stored, but refresh still runs.
        switch ((int) p1.getTag())
        {
            case 0:

                EqualizerState.presetState.paramValue0 = p2;
                break;

            case 1:

                EqualizerState.presetState.paramValue1 = p2;
                break;

            case 2:

                EqualizerState.presetState.paramValue2 = p2;
                break;

            case 3:

                EqualizerState.presetState.paramValue3 = p2;
                break;

            case 4:

                EqualizerState.presetState.paramValue4 = p2;
                break;

            case 5:

                EqualizerState.presetState.paramValue5 = p2;
                break;
        }

        paramDialog.refresh();
    }
}
