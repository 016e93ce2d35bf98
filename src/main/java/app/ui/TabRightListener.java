package app.ui;

import android.view.View;

/**
 * On the output tab button: turns the pager to the output page (0).
 */
public final class TabRightListener implements View.OnClickListener {
    public final MainPagerFragment fragment;

    public TabRightListener(MainPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.pager.setCurrentItem(0);
    }
}
