// Stand-in for AndroidX's PagerAdapter (not to be had here).
package androidx.viewpager.widget;

import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's PagerAdapter, as the ViewPager stand-in uses it.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    /**
     * Puts page position into container (the page's own container in the ViewPager stand-in) and
     * returns the object that stands for the page.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
