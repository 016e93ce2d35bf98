/*
 * Hosts the five page fragments in one container, the tab bar that switches between them, the
 * settings menu and the connect button. All fragments are created and added once in onCreate, with
 * all but Home hidden; switching is left to TabSelectClickListener, and selectTab only marks the
 * buttons. While the activity lives, a receiver for "freshen_BroadcastReceiver" calls
 * refreshState, which asks every fragment to redraw from the shared state and sets the connect
 * button from PlaylistStore.busy. PopupCallback maps menu positions to dialogs.
 */
package activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cyvotra.EL_PA6_8.R;

import activity.scanDeviceActivity;
import app.data.PlaylistStore;
import app.dialog.BitSelectDialog;
import app.dialog.BleSettingDialog;
import app.dialog.IndexSelectDialog;
import app.dialog.ItemSelectDialog;
import app.dialog.ModeSelectDialog;
import app.dialog.NoiseSelectDialog;
import app.dialog.NoiseSelectDialogFragment;
import app.dialog.ParamDialog;
import app.dialog.PowerTimeDialog;
import app.dialog.RestoreFactoryDialog;
import app.dialog.SensitivityDialog;
import app.dialog.SourceLevelDialog;
import app.dialog.SwitchModeDialogFragment;
import app.dialog.ValueSelectDialog;
import app.equalizer.listeners.MenuPopup;
import app.equalizer.state.EqualizerState;
import app.homescreen.listeners.ConfirmActionCallback;
import app.homescreen.listeners.IndexChangeListener;
import app.homescreen.listeners.ItemSelectCallback;
import app.homescreen.listeners.ModeChangeListener;
import app.homescreen.listeners.NoiseSelectCallback;
import app.homescreen.listeners.PopupOpenClickListener;
import app.homescreen.listeners.ServiceToggleClickListener;
import app.homescreen.listeners.SourceLevelCallback;
import app.homescreen.listeners.TabSelectClickListener;
import app.homescreen.listeners.ValueSelectCallback;
import app.ui.EqFragment;
import app.ui.HomeFragment;
import app.ui.MainPagerFragment;
import app.ui.DelayFragment;
import app.ui.PlayerFragment;

/**
 * The main screen: five tabs (Home, Output/Mixer, Delay, EQ, Player) over one fragment container,
 * the settings menu and the connect toggle. It redraws the pages on "freshen_BroadcastReceiver".
 */
public class homeScreenActivity extends Activity {
    /**
     * Sizes tabButtons and bounds its loops; onCreate looks up exactly five tab ids, so both must
     * change together.
     */
    public static int tabCount = 5;
    /** The selected tab, 0..4. */
    public static int selectedIndex;

    public HomeFragment homeFragment;
    public MainPagerFragment mainPagerFragment;
    public DelayFragment delayFragment;
    public EqFragment equalizerFragment;
    public PlayerFragment playerFragment;
    public MenuPopup popupMenu;
    public View anchorView;
    public Button connectButton;
    public final Button[] tabButtons = new Button[tabCount];

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as -1, and like any unlisted value it does nothing.
            switch (intent.getIntExtra("notify", -1)) {
                case 0:
                case 1:
                // 7: an encrypt panel was tapped; the panels follow AppState.encryptVisible.
                case 7:
                    refreshState();
                    break;
                case 9:
                    // Notify 9 opens the player's folder list instead of a full refresh.
                    playerFragment.showFolderList();
                    break;
            }
        }
    };

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        anchorView = findViewById(R.id.home_menu);
        connectButton = findViewById(R.id.home_connect);
        tabButtons[0] = findViewById(R.id.home_tab_0);
        tabButtons[1] = findViewById(R.id.home_tab_1);
        tabButtons[2] = findViewById(R.id.home_tab_2);
        tabButtons[3] = findViewById(R.id.home_tab_3);
        tabButtons[4] = findViewById(R.id.home_tab_4);
        for (int i = 0; i < tabCount; i++) {
            // The tag is the tab index the shared listener reads.
            tabButtons[i].setTag(i);
            tabButtons[i].setOnClickListener(new TabSelectClickListener(this));
        }
        anchorView.setOnClickListener(new PopupOpenClickListener(this));
        connectButton.setOnClickListener(new ServiceToggleClickListener(this));

        // All five tabs are added now; a tab tap only shows one and hides the others.
        homeFragment = new HomeFragment();
        mainPagerFragment = new MainPagerFragment();
        delayFragment = new DelayFragment();
        equalizerFragment = new EqFragment();
        playerFragment = new PlayerFragment();
        // One transaction adds all five fragments and hides four, so only Home shows from the
        // first frame.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.home_container, homeFragment);
        transaction.add(R.id.home_container, mainPagerFragment);
        transaction.add(R.id.home_container, delayFragment);
        transaction.add(R.id.home_container, equalizerFragment);
        transaction.add(R.id.home_container, playerFragment);
        transaction.hide(mainPagerFragment);
        transaction.hide(delayFragment);
        transaction.hide(equalizerFragment);
        transaction.hide(playerFragment);
        transaction.commit();
        // Marks tab 0 to match the visible Home fragment.
        selectTab(0);
        // The service keeps busy set while a link is up, so a screen opened during a connection
        // shows it as connected.
        updatePlayback(PlaylistStore.busy);

        IntentFilter filter = new IntentFilter("freshen_BroadcastReceiver");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onCreate, so no receiver outlives the activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** Marks tab index as the selected one. */
    public void selectTab(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabCount; i++) {
            // selectTab(2) gives button 2 btn_press and the other four btn_normal.
            tabButtons[i].setBackgroundResource(i == index ? R.drawable.btn_press : R.drawable.btn_normal);
        }
    }

    /** Redraws every page and the connect toggle from the state. */
    public void refreshState() {
        homeFragment.refreshView();
        mainPagerFragment.updateVisibility();
        delayFragment.updateHornVisibility();
        equalizerFragment.refreshContent();
        playerFragment.updateDisplay();
        updatePlayback(PlaylistStore.busy);
    }

    /** Not connected: opens the scan screen to pick an amplifier. */
    public void startPlayback() {
        startActivity(new Intent(this, scanDeviceActivity.class));
    }

    /** Shows the connect toggle as connected or not; may be called from any thread. */
    public void updatePlayback(boolean connected) {
        // runOnUiThread runs the block at once on the UI thread and posts it from any other
        // thread.
        runOnUiThread(() -> {
            connectButton.setText(connected ? R.string.home_connected : R.string.home_disconnected);
            connectButton.setBackgroundResource(connected ? R.drawable.btn_press : R.drawable.btn_normal);
        });
    }

    /** The settings menu's callback: opens the dialog of the tapped item (order of menu_popup). */
    public class PopupCallback implements MenuPopup.MenuCallback {
        @Override
        public void onItemSelected(int item) {
            FragmentManager manager = getFragmentManager();
            // item is the position in the menu, 0..13.
            switch (item) {
                case 0:
                    RestoreFactoryDialog restoreDialog = new RestoreFactoryDialog();
                    // Each listener is set before show so the dialog has it when the user acts;
                    // the instance callbacks are shared, while those built with this activity
                    // refer back to it.
                    restoreDialog.listener = new ConfirmActionCallback(homeScreenActivity.this);
                    restoreDialog.show(manager, "restoreFactoryDialog");
                    break;
                case 1:
                    new BleSettingDialog().show(manager, "bleSettingDialog");
                    break;
                case 2:
                    new PowerTimeDialog().show(manager, "powerTimeDialog");
                    break;
                case 3:
                    SourceLevelDialog levelDialog = new SourceLevelDialog();
                    levelDialog.listener = SourceLevelCallback.instance;
                    levelDialog.show(manager, "sourceLevelDialog");
                    break;
                case 4:
                    new SwitchModeDialogFragment().show(manager, "switchModeDialog");
                    break;
                case 5:
                    NoiseSelectDialog bassDialog = new NoiseSelectDialog();
                    bassDialog.listener = NoiseSelectCallback.instance;
                    bassDialog.show(manager, "dynamicBassDialog");
                    break;
                case 6:
                    ValueSelectDialog valueDialog = new ValueSelectDialog();
                    Bundle args = new Bundle();
                    // The current selectedValue travels in the fragment's arguments under the key
                    // ST_DataOPT, which stay with the dialog if it is recreated.
                    args.putInt("ST_DataOPT", EqualizerState.presetState.selectedValue);
                    valueDialog.setArguments(args);
                    valueDialog.listener = ValueSelectCallback.instance;
                    valueDialog.show(manager, "valueSelectDialog");
                    break;
                case 7:
                    ItemSelectDialog itemDialog = new ItemSelectDialog();
                    itemDialog.listener = ItemSelectCallback.instance;
                    itemDialog.show(manager, "itemSelectDialog");
                    break;
                case 8:
                    IndexSelectDialog indexDialog = new IndexSelectDialog();
                    indexDialog.listener = IndexChangeListener.instance;
                    indexDialog.show(manager, "indexSelectDialog");
                    break;
                case 9:
                    ModeSelectDialog modeDialog = new ModeSelectDialog();
                    modeDialog.listener = new ModeChangeListener(homeScreenActivity.this);
                    modeDialog.show(manager, "modeSelectDialog");
                    break;
                case 10:
                    new BitSelectDialog().show(manager, "bitSelectDialog");
                    break;
                case 11:
                    new SensitivityDialog().show(manager, "sensitivityDialog");
                    break;
                case 12:
                    new ParamDialog().show(manager, "paramDialog");
                    break;
                case 13:
                    new NoiseSelectDialogFragment().show(manager, "noiseSelectDialog");
                    break;
            }
        }
    }
}
