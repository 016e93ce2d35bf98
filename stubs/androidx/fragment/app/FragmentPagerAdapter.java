// Stand-in for AndroidX's FragmentPagerAdapter, over the platform FragmentManager (not to be had here).
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for AndroidX's FragmentPagerAdapter, over the platform FragmentManager: each page's
 * fragment is added into its page container.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragmentManager.beginTransaction().add(container.getId(), fragment).commit();
        return fragment;
    }
}
