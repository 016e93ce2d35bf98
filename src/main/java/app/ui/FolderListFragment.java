/*
 * Shows the music library as a folder list in one RecyclerView and switches that view to a
 * folder's songs. The switch happens when a folder is picked, or when refreshList finds a pending
 * request for the song whose id is EqualizerState.presetDefaults.songId. A song click records its
 * position in AppState.selectedItem and sends command 161 with the item's group index. Until
 * onCreateView has run, refreshList does nothing, since it returns while folderAdapter is null.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotra.EL_PA6_8.R;

import java.util.List;

import app.equalizer.state.EqualizerState;
import app.ui.adapters.MusicListAdapter;
import app.ui.adapters.TrackListAdapter;
import app.base.BaseFragment;
import app.comm.StatsReporter;
import app.state.AppState;
import app.state.media.Song;
import app.util.MusicLibrary;

public class FolderListFragment extends BaseFragment implements TrackListAdapter.TrackClickCallback {

    public RecyclerView recyclerView;
    public TrackListAdapter folderAdapter;
    public MusicListAdapter listAdapter;
    public LinearLayoutManager layoutManager;
    public Context context;
    /**
     * Index within the found folder that refreshList scrolls to; findListContaining resets it to 0
     * before each search.
     */
    public int scrollPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_folder_list, container, false);
        recyclerView = view.findViewById(R.id.rv_list);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        folderAdapter = new TrackListAdapter(MusicLibrary.folders);
        recyclerView.setAdapter(folderAdapter);
        folderAdapter.listener = this;

        // The field is replaced by a second manager that the song list uses, while the folder list
        // keeps the first one attached.
        layoutManager = new LinearLayoutManager(context);
        // Creating listAdapter here keeps it non-null whenever folderAdapter is, which refreshList
        // relies on when it notifies both.
        listAdapter = new MusicListAdapter(context, MusicLibrary.currentSongs);

        return view;
    }

    public void refreshList() {
        if (folderAdapter == null)
            return;

        folderAdapter.notifyDataSetChanged();
        folderAdapter.listener = this;
        listAdapter.notifyDataSetChanged();

        // The switch needs a pending flag of 1 and a group type equal to presetDefaults.bandIndex.
        // The flag is cleared before the search, so a song that is not found is not searched for
        // again.
        if (AppState.pendingRefresh == 1 && AppState.groupType == EqualizerState.presetDefaults.bandIndex) {
            AppState.pendingRefresh = 0;
            List<Song> songs = findListContaining();
            if (songs == null)
                return;

            // Unlike onFolderSelected, this path leaves MusicLibrary.currentSongs unchanged.
            listAdapter = new MusicListAdapter(context, songs);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(listAdapter);
            recyclerView.scrollToPosition(scrollPosition);
            listAdapter.clickCallback = new MusicListAdapter.ItemClickCallback() {
                @Override
                public void onItemClick(View v, int groupIndex, int position) {
                    AppState.selectedItem = position;
                    StatsReporter.sendCommand(161, groupIndex);
                    listAdapter.notifyDataSetChanged();
                }
            };
        }
    }

    @Override
    public void onFolderSelected(View v, int position) {
        // The folder position sits in AppState.selectedItem until a song click overwrites it with
        // the song position.
        AppState.selectedItem = position;
        List<Song> mList = MusicLibrary.folders.get(position).songs;
        MusicLibrary.currentSongs = mList;
        listAdapter = new MusicListAdapter(context, mList);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);

        listAdapter.clickCallback = new MusicListAdapter.ItemClickCallback() {
            @Override
            public void onItemClick(View v, int groupIndex, int position) {
                AppState.selectedItem = position;
                StatsReporter.sendCommand(161, groupIndex);
                // This notifies whichever adapter the field holds at click time, so the selection
                // redraws.
                listAdapter.notifyDataSetChanged();
            }
        };
    }

    public final List<Song> findListContaining() {
        // Scans folders and their songs in order and returns the first folder holding a song with
        // a matching id. For example, a match at song 5 of folder 2 returns folder 2's list with
        // scrollPosition 5. With no match it returns null and scrollPosition stays 0.
        scrollPosition = 0;
        for (int i = 0; i < MusicLibrary.folders.size(); i++) {
            for (int j = 0; j < MusicLibrary.folders.get(i).songs.size(); j++) {
                if (EqualizerState.presetDefaults.songId == MusicLibrary.folders.get(i).songs.get(j).id) {
                    scrollPosition = j;
                    return MusicLibrary.folders.get(i).songs;
                }
            }
        }
        return null;
    }
}
