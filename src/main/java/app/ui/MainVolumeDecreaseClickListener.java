/*
 * Each tap calls the home fragment's adjustMainVolume with false, whichever view was clicked.
 */
package app.ui;

import android.view.View;

public final class MainVolumeDecreaseClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.adjustMainVolume(false);
    }

    public MainVolumeDecreaseClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
