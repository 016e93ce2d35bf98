package app.homescreen.listeners;

import activity.main.homeScreenActivity;

import android.view.View;

import app.ui.EqualizerFragment;
import app.ui.HomeFragment;
import app.ui.MainPagerFragment;
import app.ui.ManualEqFragment;
import app.ui.PlayerFragment;

import java.util.Objects;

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
        Objects.requireNonNull(host);
        // The tag must be an Integer tab index; a null tag throws NullPointerException on
        // unboxing, any other type throws ClassCastException.
        int position = (Integer) view.getTag();
        // Runs before the fragment switch, even for an index outside 0 to 4.
        host.selectTab(position);
        e.i.a.a_2 transaction;
        // Each case creates its fragment on first use and refreshes it before the transaction. It
        // passes the tapped fragment to q and the other four to g, so all five fragments must stay
        // listed in every case.
        switch (position) {
            case 0:
                if (host.homeFragment == null) {
                    host.homeFragment = new HomeFragment();
                }
                host.homeFragment.refreshView();
                transaction = new e.i.a.a_2(host.j());
                transaction.q(host.homeFragment);
                transaction.g(host.manualEqFragment);
                transaction.g(host.mainPagerFragment);
                transaction.g(host.equalizerFragment);
                transaction.g(host.playerFragment);
                transaction.d();
                return;
            case 1:
                if (host.mainPagerFragment == null) {
                    host.mainPagerFragment = new MainPagerFragment();
                }
                host.mainPagerFragment.updateVisibility();
                transaction = new e.i.a.a_2(host.j());
                transaction.q(host.mainPagerFragment);
                transaction.g(host.homeFragment);
                transaction.g(host.manualEqFragment);
                transaction.g(host.equalizerFragment);
                transaction.g(host.playerFragment);
                transaction.d();
                return;
            case 2:
                if (host.manualEqFragment == null) {
                    host.manualEqFragment = new ManualEqFragment();
                }
                host.manualEqFragment.updateHornVisibility();
                transaction = new e.i.a.a_2(host.j());
                transaction.q(host.manualEqFragment);
                transaction.g(host.homeFragment);
                transaction.g(host.equalizerFragment);
                transaction.g(host.mainPagerFragment);
                transaction.g(host.playerFragment);
                transaction.d();
                return;
            case 3:
                if (host.equalizerFragment == null) {
                    host.equalizerFragment = new EqualizerFragment();
                }
                host.equalizerFragment.refreshContent();
                transaction = new e.i.a.a_2(host.j());
                transaction.q(host.equalizerFragment);
                transaction.g(host.homeFragment);
                transaction.g(host.manualEqFragment);
                transaction.g(host.mainPagerFragment);
                transaction.g(host.playerFragment);
                transaction.d();
                return;
            case 4:
                if (host.playerFragment == null) {
                    host.playerFragment = new PlayerFragment();
                }
                host.playerFragment.updateDisplay();
                transaction = new e.i.a.a_2(host.j());
                transaction.q(host.playerFragment);
                transaction.g(host.homeFragment);
                transaction.g(host.manualEqFragment);
                transaction.g(host.mainPagerFragment);
                transaction.g(host.equalizerFragment);
                transaction.d();
                return;
            // Unknown positions change no fragment.
            default:
                return;
        }
    }
}
