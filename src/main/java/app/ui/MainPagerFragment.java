/*
 * onCreateView finds the views, creates both child pages in the order output then mixer, installs
 * listeners through setupPager and then runs the first refresh. updateVisibility is the shared
 * refresh path. Besides setting the encrypt area, it asks the mixer page to re-highlight its
 * channel and the output page to redraw. The page listener runs it on every page switch before
 * recoloring the tab buttons.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.cyvotra.EL_PA6_8.R;

import java.util.ArrayList;
import java.util.List;

import util.noScrollViewPager;
import app.ui.adapters.GroupListAdapter;
import app.base.BaseFragment;
import app.state.AppState;

/**
 * Hosts the output page and the mixer page in a pager, with two tab buttons and an encrypt area
 * whose visibility follows AppState.encryptVisible.
 */
public class MainPagerFragment extends BaseFragment {
    public Context context;
    public LinearLayout encryptLayout;
    public noScrollViewPager pager;
    public List<BaseFragment> pages;
    /**
     * The view fields stay null until onCreateView runs, and updateVisibility checks outputButton
     * to detect that.
     */
    public Button encryptButton = null;
    public GroupListAdapter adapter = null;
    /**
     * Index of the page last selected in the pager: 0 for output and 1 for mixer.
     */
    public int currentPage = 0;
    public Button mixerButton = null;
    public Button outputButton = null;
    public OutputFragment outputFragment = null;
    public MixerFragment mixerFragment = null;

    /**
     * Does nothing when called before onCreateView has assigned the views.
     */
    public final void updateVisibility() {
        if (this.outputButton == null) {
            return;
        }
        if (AppState.encryptVisible) {
            this.encryptLayout.setVisibility(View.VISIBLE);
        } else {
            this.encryptLayout.setVisibility(View.GONE);
        }
        MixerFragment mixerFragment = this.mixerFragment;
        // Null checks guard the child pages. The mixer page also returns early until its own view
        // has been created.
        if (mixerFragment != null) {
            mixerFragment.updateButtonHighlight();
        }
        OutputFragment outputFragment = this.outputFragment;
        if (outputFragment != null) {
            outputFragment.refreshView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application context is kept rather than the activity.
        this.context = getActivity().getApplicationContext();
        View view = inflater.inflate(R.layout.clb_fragment_output_viewpage, container, false);
        this.pager = (noScrollViewPager) view.findViewById(R.id.viewPager);
        this.outputButton = (Button) view.findViewById(R.id.btn_view_page_output);
        this.mixerButton = (Button) view.findViewById(R.id.btn_view_page_mixer);
        this.encryptButton = (Button) view.findViewById(R.id.id_btn_encrypt);
        this.encryptLayout = (LinearLayout) view.findViewById(R.id.id_ly_encrypt);
        this.mixerFragment = new MixerFragment();
        this.outputFragment = new OutputFragment();
        ArrayList<BaseFragment> arrayList = new ArrayList<>();
        this.pages = arrayList;
        // Insertion order fixes the page indices, with output as page 0 and mixer as page 1, and
        // onPageSelected relies on this.
        arrayList.add(this.outputFragment);
        this.pages.add(this.mixerFragment);
        this.adapter = new GroupListAdapter(getChildFragmentManager(), this.pages);
        this.pager.setAdapter(this.adapter);
        this.pager.setCurrentItem(0);
        setupPager();
        setupPager();
        // Applies the current encrypt visibility and the child refresh once the views and
        // listeners are in place.
        updateVisibility();
        return view;
    }

    public final void setupPager() {
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {
                MainPagerFragment.this.currentPage = index;
                MainPagerFragment.this.updateVisibility();
                int i = MainPagerFragment.this.currentPage;
                // Page 0 presses the left (output) tab and releases the right, and page 1 does the
                // reverse. Any other index leaves the backgrounds as they are.
                if (i == 0) {
                    MainPagerFragment.this.outputButton.setBackgroundResource(R.drawable.btn_press_l);
                    MainPagerFragment.this.mixerButton.setBackgroundResource(R.drawable.btn_normal_r);
                } else if (i != 1) {
                } else {
                    MainPagerFragment.this.outputButton.setBackgroundResource(R.drawable.btn_normal_l);
                    MainPagerFragment.this.mixerButton.setBackgroundResource(R.drawable.btn_press_r);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
        this.pager.addOnPageChangeListener(listener);
        // Tapping either the encrypt button or the encrypt area triggers the same kind of
        // listener.
        this.encryptButton.setOnClickListener(new BroadcastButtonListener(this));
        this.encryptLayout.setOnClickListener(new BroadcastButtonListener(this));
        this.outputButton.setOnClickListener(new TabRightListener(this));
        this.mixerButton.setOnClickListener(new TabLeftListener(this));
    }
}
