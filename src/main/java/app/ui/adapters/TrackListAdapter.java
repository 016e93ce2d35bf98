/*
 * RecyclerView adapter for music folders that reuses the music item layout. Each row shows the
 * folder name with the badge hidden. Binding attaches two click listeners, one on the title and
 * one on the row layout. Both report the bound position to listener and cast it to
 * FolderListFragment.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.media.MusicFolder;

import com.cyvotra.EL_PA6_8.R;

import java.util.List;

public class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.TrackViewHolder> {
    public List<MusicFolder> tracks;
    public TrackClickCallback listener;

    public TrackListAdapter(List<MusicFolder> tracks) {
        this.tracks = tracks;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public void onBindViewHolder(final TrackViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MusicFolder track = tracks.get(position);
        holder.title.setText(track.name);
        // The badge is hidden on every bind, so a recycled row never shows it.
        holder.badge.setVisibility(View.INVISIBLE);

        holder.title.setOnClickListener(new TextItemClickListener(this, holder, position));
        holder.layout.setOnClickListener(new LayoutItemClickListener(this, holder, position));
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.music_item, parent, false);
        return new TrackViewHolder(v);
    }

    public static class TrackViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public LinearLayout layout;
        public ImageView badge;

        public TrackViewHolder(final View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_name);
            layout = (LinearLayout) itemView.findViewById(R.id.ly_music_item);
            badge = (ImageView) itemView.findViewById(R.id.id_sandong);
        }

    }

    /**
     * Told of a tapped folder row; click listeners cast it to FolderListFragment.
     */
    public interface TrackClickCallback {
        void onFolderSelected(View v, int position);
    }
}
