// Stand-in for the support library's Fragment, which Glide 3's Glide.with overloads name (not to be had here).
package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment. Glide 3.7.0 names it in Glide.with(...) overloads
 * and in its support request-manager fragment; the app itself never uses support fragments.
 */
public class Fragment {
}
