// Stand-in for AndroidX's LinearLayoutManager (not to be had here).
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX's LinearLayoutManager: the RecyclerView stand-in always lays rows out
 * vertically.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
