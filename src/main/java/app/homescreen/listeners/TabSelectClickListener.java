/*
 * Switches the home screen between its five tab fragments. The tapped view's tag gives the tab
 * position, and the activity marks that tab as selected. The matching fragment is then created if
 * needed, refreshed, and shown in a fragment transaction that hides the other four. Fragments are
 * cached in the activity's fields and reused on later taps.
 */
package app.homescreen.listeners;

import activity.main.homeScreenActivity;

import android.view.View;

import app.ui.EqFragment;
import app.ui.HomeFragment;
import app.ui.MainPagerFragment;
import app.ui.DelayFragment;
import app.ui.PlayerFragment;

/**
 * Click listener of the tab menu items: shows the fragment of the tapped tab
 * and hides the others.
 */
public final class TabSelectClickListener implements View.OnClickListener {

    public final homeScreenActivity activity;

    public TabSelectClickListener(homeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        homeScreenActivity host = activity;
        // The tag must be an Integer set on each tab view. A missing tag fails the unboxing with a
        // NullPointerException, and any other type fails the cast.
        int position = (Integer) view.getTag();
        // selectTab runs for any position, including ones the switch ignores.
        host.selectTab(position);
        android.app.FragmentTransaction transaction;
        // Each case creates its fragment on first use and refreshes it before the transaction. It
        // shows the tapped fragment and hides the other four, so all five fragments must stay
        // listed in every case.
        switch (position) {
            // Position mapping: 0 home, 1 main pager, 2 delay, 3 equalizer, 4 player. Each
            // fragment has its own refresh method.
            case 0:
                if (host.homeFragment == null) {
                    host.homeFragment = new HomeFragment();
                }
                host.homeFragment.refreshView();
                // Each tap gets a new transaction. Only show and hide are used, so the transaction
                // changes visibility and adds nothing to the manager.
                transaction = host.getFragmentManager().beginTransaction();
                transaction.show(host.homeFragment);
                transaction.hide(host.delayFragment);
                transaction.hide(host.mainPagerFragment);
                transaction.hide(host.equalizerFragment);
                transaction.hide(host.playerFragment);
                // commit() schedules the transaction, so the visibility change is applied after
                // onClick returns.
                transaction.commit();
                return;
            case 1:
                if (host.mainPagerFragment == null) {
                    host.mainPagerFragment = new MainPagerFragment();
                }
                host.mainPagerFragment.updateVisibility();
                transaction = host.getFragmentManager().beginTransaction();
                transaction.show(host.mainPagerFragment);
                transaction.hide(host.homeFragment);
                transaction.hide(host.delayFragment);
                transaction.hide(host.equalizerFragment);
                transaction.hide(host.playerFragment);
                transaction.commit();
                return;
            case 2:
                if (host.delayFragment == null) {
                    host.delayFragment = new DelayFragment();
                }
                // The delay tab refreshes through updateHornVisibility. Its hide calls list the
                // other fragments in a different order, which has no effect within one
                // transaction.
                host.delayFragment.updateHornVisibility();
                transaction = host.getFragmentManager().beginTransaction();
                transaction.show(host.delayFragment);
                transaction.hide(host.homeFragment);
                transaction.hide(host.equalizerFragment);
                transaction.hide(host.mainPagerFragment);
                transaction.hide(host.playerFragment);
                transaction.commit();
                return;
            case 3:
                if (host.equalizerFragment == null) {
                    host.equalizerFragment = new EqFragment();
                }
                host.equalizerFragment.refreshContent();
                transaction = host.getFragmentManager().beginTransaction();
                transaction.show(host.equalizerFragment);
                transaction.hide(host.homeFragment);
                transaction.hide(host.delayFragment);
                transaction.hide(host.mainPagerFragment);
                transaction.hide(host.playerFragment);
                transaction.commit();
                return;
            case 4:
                if (host.playerFragment == null) {
                    host.playerFragment = new PlayerFragment();
                }
                host.playerFragment.updateDisplay();
                transaction = host.getFragmentManager().beginTransaction();
                transaction.show(host.playerFragment);
                transaction.hide(host.homeFragment);
                transaction.hide(host.delayFragment);
                transaction.hide(host.mainPagerFragment);
                transaction.hide(host.equalizerFragment);
                transaction.commit();
                return;
            // Any other tag value leaves every fragment as it was, even though the tab was already
            // marked selected above.
            default:
                return;
        }
    }
}
