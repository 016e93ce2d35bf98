/*
 * RecyclerView adapter for songs: each row shows the song name and an icon. The row whose id
 * equals the preset's stored song id is highlighted in red with an animated badge. Clicks on a
 * row's first child go through ItemClickListener to clickCallback. The callback must be set before
 * binding for rows to respond.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.equalizer.state.EqualizerState;
import app.state.media.Song;

import com.bumptech.glide.Glide;
import com.cyvotra.EL_PA6_8.R;

import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicViewHolder> {
    public List<Song> songs;
    public Context context;
    public ItemClickCallback clickCallback;

    public MusicListAdapter(Context context, List<Song> songs) {
        super();
        this.context = context;
        this.songs = songs;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {
        Song song = songs.get(position);
        holder.title.setText(song.name);
        holder.icon.setImageResource(R.mipmap.music_normal);

        // Both branches set the title color and badge visibility because holders are recycled.
        // Without the else, a reused row would keep the red title and the badge.
        if (song.id == EqualizerState.presetDefaults.songId) {
            holder.title.setTextColor(context.getResources().getColor(R.color.color_FE0000));
            holder.badge.setVisibility(View.VISIBLE);
            // Load the animated "playing" badge through the image loader
            Glide.with(context).load(R.mipmap.sandong).into(holder.badge);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
            holder.badge.setVisibility(View.INVISIBLE);
        }

        // The row root is assumed to be a LinearLayout, and the click target is its first child,
        // not the whole row.
        View firstChild = ((LinearLayout) holder.itemView).getChildAt(0);
        // With no callback no listener is set, and a recycled holder keeps whatever listener an
        // earlier bind gave it.
        if (clickCallback != null) {
            firstChild.setOnClickListener(new ItemClickListener(this, holder, song));
        }
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.music_item, parent, false);
        return new MusicViewHolder(v);
    }

    public interface ItemClickCallback {
        void onItemClick(View view, int song_id, int position);
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        /**
         * The badge is the playing indicator, shown only on the current song's row.
         */
        public ImageView icon, badge;
        public TextView title;

        public MusicViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            title = (TextView) itemView.findViewById(R.id.tv_name);
            badge = (ImageView) itemView.findViewById(R.id.id_sandong);
        }

    }
}
