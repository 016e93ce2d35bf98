/*
 * Forwards a tap on the main volume plus button to HomeFragment.adjustMainVolume(true), the call
 * its hold repeat listener also makes.
 */
package app.ui;

import android.view.View;

/**
 * Main volume "+" tap: one step up.
 */
public final class MainVolumeIncreaseClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public MainVolumeIncreaseClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.adjustMainVolume(true);
    }
}
