package app.ui;

import android.view.View;

/**
 * Main volume "+" tap: one step up.
 */
public final class EnableHoldListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public EnableHoldListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.adjustMainVolume(true);
    }
}
