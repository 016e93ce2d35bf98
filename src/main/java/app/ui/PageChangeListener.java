/*
 * Tracks which page a PlayerFragment's pager shows and refreshes its display on each selection.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import app.comm.StatsReporter;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PlayerFragment indicatorFragment;

    public PageChangeListener(PlayerFragment indicatorf) {
        this.indicatorFragment = indicatorf;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int pixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.indicatorFragment.currentPage = position;
        this.indicatorFragment.updateDisplay();
        if (this.indicatorFragment.currentPage == 0) {
            // Page 0 hides the back button but keeps its space (4 is View.INVISIBLE). Any other
            // page sends StatsReporter command (6, 1) and shows the button (0 is View.VISIBLE).
            this.indicatorFragment.backButton.setVisibility(4);
            return;
        }
        StatsReporter.sendCommand(6, 1);
        this.indicatorFragment.backButton.setVisibility(0);
    }
}
