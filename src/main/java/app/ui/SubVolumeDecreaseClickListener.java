/*
 * Each tap makes a single adjustSubVolume(false) call on the owning HomeFragment, the same step
 * SubVolumeDecreaseRepeatListener makes on each repeat while held.
 */
package app.ui;

import android.view.View;

/**
 * Sub volume "-" tap: one step down.
 */
public final class SubVolumeDecreaseClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SubVolumeDecreaseClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.adjustSubVolume(false);
    }
}
