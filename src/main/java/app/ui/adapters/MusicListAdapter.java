package app.ui.adapters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.AppState;
import app.state.media.Song;

import com.cyvotra.EL_PA6_8.R;

import h.b.a.i_2;
import h.b.a.m.j.k_2;
import h.b.a.n.j_2;
import h.b.a.s.h_2;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
        // Reset on every bind because holders are recycled between songs.
        holder.icon.setImageResource(R.mipmap.music_normal);

        // Only the row whose song id equals the playing id gets the red title and the badge.
        if (song.id == AppState.playingSongId) {
            holder.title.setTextColor(context.getResources().getColor(R.color.color_FE0000));
            holder.badge.setVisibility(View.VISIBLE);
            // Load the animated "playing" badge through the image loader
            Context loaderContext = context;
            i_2 requestManager = j_2.a.a(loaderContext);
            Integer resourceId = R.mipmap.sandong;
            k_2 streamLoader = h.b.a.e_2.b(Integer.class, InputStream.class, requestManager.a);
            k_2 fileDescriptorLoader = h.b.a.e_2.b(Integer.class, ParcelFileDescriptor.class, requestManager.a);
            // With no loader registered for Integer models, binding the playing row throws.
            if (streamLoader == null && fileDescriptorLoader == null) {
                throw new IllegalArgumentException("Unknown type " + String.valueOf(Integer.class)
                        + ". You must provide a Model of a type for which there is a registered ModelLoader, if you are using a custom model, you must first call Glide#register with a ModelLoaderFactory for your custom model class");
            }
            Class modelClass = Integer.class;
            i_2.a_2 optionsApplier = requestManager.e;
            h.b.a.b_2 request = new h.b.a.b_2<>(modelClass, streamLoader, fileDescriptorLoader,
                    requestManager.a, requestManager.d, requestManager.c, requestManager.b, optionsApplier);
            Context appContext = requestManager.a;
            ConcurrentHashMap<String, h.b.a.m.c_2> signatures = h.b.a.r.a_2.a;
            String packageName = appContext.getPackageName();
            // One signature per package, shared by all binds in the process.
            h.b.a.m.c_2 signature = h.b.a.r.a_2.a.get(packageName);
            if (signature == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException ex) {
                    ex.printStackTrace();
                    packageInfo = null;
                }
                // The version code string, for example "12", or a random UUID if the package
                // lookup fails.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                signature = new h.b.a.r.c_2(version);
                // If another thread stored one first, that one is used so all requests share the
                // same signature.
                h.b.a.m.c_2 existing = h.b.a.r.a_2.a.putIfAbsent(packageName, signature);
                if (existing != null) {
                    signature = existing;
                }
            }
            request.i = signature;
            request.h_3 = resourceId;
            request.j = true;
            ImageView target = holder.badge;
            h_2.a();
            if (target == null) {
                throw new IllegalArgumentException("You must pass in a non null View");
            }
            // A null scale type, or any type other than the four listed, leaves the request
            // unchanged.
            if (!request.s && target.getScaleType() != null) {
                switch (target.getScaleType()) {
                    case CENTER_CROP:
                        request.g();
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        request.h();
                        break;
                    default:
                        break;
                }
            }
            h.b.a.e_2 loader = request.c;
            Class transcodeClass = request.d;
            Objects.requireNonNull(loader.f);
            h.b.a.q.g.e_2 viewTarget;
            if (h.b.a.m.k.e.b_2.class.isAssignableFrom(transcodeClass)) {
                viewTarget = new h.b.a.q.g.d_2(target);
            } else if (Bitmap.class.equals(transcodeClass)) {
                viewTarget = new h.b.a.q.g.b_2(target);
            } else {
                // Any transcode class other than the three handled throws here.
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                viewTarget = new h.b.a.q.g.c_2(target);
            }
            request.b(viewTarget);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
            // INVISIBLE keeps the badge's space so the row layout stays the same.
            holder.badge.setVisibility(View.INVISIBLE);
        }

        // The item view must be a LinearLayout, or this cast throws.
        View firstChild = ((LinearLayout) holder.itemView).getChildAt(0);
        // With no callback the first child keeps whatever listener an earlier bind of this holder
        // set.
        if (clickCallback != null) {
            firstChild.setOnClickListener(new ItemClickListener(this, holder, song));
        }
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached; RecyclerView attaches
        // it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.music_item, parent, false);
        return new MusicViewHolder(v);
    }

    public interface ItemClickCallback {
        /**
         * song_id is the song's id; position is the holder's position at click time.
         */
        void onItemClick(View view, int song_id, int position);
    }

    /**
     * Views are looked up by id in music_item; TrackListAdapter uses the same layout and ids.
     */
    public static class MusicViewHolder extends RecyclerView.ViewHolder {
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
