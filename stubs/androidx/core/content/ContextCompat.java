// Stand-in for AndroidX's ContextCompat (not to be had here).
package androidx.core.content;

import android.content.Context;

/**
 * Stand-in for AndroidX's ContextCompat.
 */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
