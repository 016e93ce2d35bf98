// Stand-in for the support library's FragmentActivity, which Glide 3's Glide.with overloads name (not to be had here).
package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity. Glide 3.7.0 names it in Glide.with(...)
 * overloads and checks contexts against it; the app's activities are plain platform activities.
 */
public class FragmentActivity extends Activity {
}
