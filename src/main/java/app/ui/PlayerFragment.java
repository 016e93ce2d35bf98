package app.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyvotra.EL_PA6_8.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.data.PlaylistStore;
import app.dialog.ProgressDialog;
import app.state.AppState;
import app.ui.adapters.GroupListAdapter;

/**
 * The player tab: a pager over the now-playing page (0) and the folder list (1), with a back
 * button that PageChangeListener shows on the folder list.
 */
public class PlayerFragment extends BaseFragment {
    public ViewPager pager;
    public View backButton;
    public List<Fragment> pages;
    public GroupListAdapter adapter;
    public MusicInfoFragment musicInfoFragment;
    public FolderListFragment folderListFragment;
    public int currentPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        pager = view.findViewById(R.id.id_player_pager);
        backButton = view.findViewById(R.id.id_player_back);
        musicInfoFragment = new MusicInfoFragment();
        folderListFragment = new FolderListFragment();
        pages = new ArrayList<>();
        pages.add(musicInfoFragment);
        pages.add(folderListFragment);
        adapter = new GroupListAdapter(getChildFragmentManager(), pages);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new PageChangeListener(this));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From a folder's songs, back to the folders; from the folders, to the now-playing page.
                RecyclerView list = folderListFragment.recyclerView;
                if (list.getAdapter() == folderListFragment.folderAdapter) {
                    pager.setCurrentItem(0);
                    return;
                }
                list.setLayoutManager(new LinearLayoutManager(folderListFragment.context));
                list.setAdapter(folderListFragment.folderAdapter);
            }
        });
        return view;
    }

    /** Turns the pager to the folder list (the activity's freshen receiver, notify 9). */
    public void showFolderList() {
        if (pager != null) {
            pager.setCurrentItem(1);
        }
    }

    /**
     * Redraws both pages from the player state; does nothing before the view exists. Once the
     * music list emptied by ClearDialogCallback starts coming in again, it shows the loading
     * progress.
     */
    public void updateDisplay() {
        if (musicInfoFragment == null) {
            return;
        }
        musicInfoFragment.updateDisplay();
        folderListFragment.refreshList();
        if (AppState.needsRefresh && !PlaylistStore.songs.isEmpty()) {
            AppState.needsRefresh = false;
            new ProgressDialog().show(getFragmentManager(), "progressDialog");
        }
    }
}
