package app.base;

import android.app.Fragment;

/**
 * Common base of the app's screen fragments (the pages and tabs); a platform Fragment.
 */
public class BaseFragment extends Fragment {
}
