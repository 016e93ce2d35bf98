/*
 * Feeds a ViewPager the fragments of a caller-supplied list, one page per element in list order.
 * The list is held by reference, so later changes to it change the pages.
 */
package app.ui.adapters;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class GroupListAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> items;

    public GroupListAdapter(FragmentManager fm, List<? extends Fragment> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }
}
