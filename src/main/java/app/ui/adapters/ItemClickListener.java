package app.ui.adapters;

import android.view.View;

import app.state.media.Song;

/**
 * Forwards a click on a music item to the adapter's
 * {@link MusicListAdapter.ItemClickCallback} with the item view, the song id
 * and the holder's position.
 */
public class ItemClickListener implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final MusicListAdapter.MusicViewHolder holder;
    public final Song track;

    public ItemClickListener(MusicListAdapter adapter, MusicListAdapter.MusicViewHolder holder, Song track) {
        this.adapter = adapter;
        this.holder = holder;
        this.track = track;
    }

    @Override
    public void onClick(View view) {
        // Read from the holder at click time rather than fixed when the row was bound.
        int position = holder.getAdapterPosition();
        System.out.println("BUG 这个的值委委---->" + position);
        // Needs clickCallback set; MusicListAdapter attaches this listener only when it was
        // non-null at bind.
        adapter.clickCallback.onItemClick(holder.itemView, track.id, position);
    }
}
