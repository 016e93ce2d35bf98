/*
 * Each tap makes one adjustVolume(false) call on the OutputFragment, the same step
 * VolumeDecreaseRepeatListener takes per repeat.
 */
package app.ui;

import android.view.View;

public final class VolumeDecreaseClickListener implements View.OnClickListener {
    public final OutputFragment owner;

    public VolumeDecreaseClickListener(OutputFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.adjustVolume(false);
    }
}
