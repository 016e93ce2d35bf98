/*
 * TrackListAdapter binds this to a folder row's layout. On click it passes that layout and the
 * bound position to the adapter's listener, cast to FolderListFragment, as a folder selection.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.FolderListFragment;

/**
 * Passes a click on an item's layout to the folder list.
 */
public class LayoutItemClickListener implements View.OnClickListener {
    public final TrackListAdapter adapter;
    public final TrackListAdapter.TrackViewHolder holder;
    /**
     * This is the position fixed at bind time, not read from the holder when clicked.
     */
    public final int position;

    public LayoutItemClickListener(TrackListAdapter adapter, TrackListAdapter.TrackViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TrackListAdapter.TrackClickCallback callback = adapter.listener;
        LinearLayout layout = holder.layout;
        ((FolderListFragment) callback).onFolderSelected(layout, position);
    }
}
