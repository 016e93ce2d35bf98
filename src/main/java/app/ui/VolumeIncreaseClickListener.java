/*
 * Passes each click to the owning OutputFragment's adjustVolume with true, which decides the step
 * size and limits.
 */
package app.ui;

import android.view.View;

public final class VolumeIncreaseClickListener implements View.OnClickListener {
    public final OutputFragment owner;

    public VolumeIncreaseClickListener(OutputFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.adjustVolume(true);
    }
}
