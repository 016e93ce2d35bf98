/*
 * Each tap makes a single adjustSubVolume(true) call on the owning HomeFragment, the same step
 * SubVolumeIncreaseRepeatListener makes on each repeat while held.
 */
package app.ui;

import android.view.View;

/**
 * Sub volume "+" tap: one step up.
 */
public final class SubVolumeIncreaseClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SubVolumeIncreaseClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.adjustSubVolume(true);
    }
}
