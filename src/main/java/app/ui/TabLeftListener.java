package app.ui;

import android.view.View;

/**
 * On the mixer tab button: turns the pager to the mixer page (1).
 */
public final class TabLeftListener implements View.OnClickListener {
    public final MainPagerFragment fragment;

    public TabLeftListener(MainPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.pager.setCurrentItem(1);
    }
}
