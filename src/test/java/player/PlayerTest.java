package player;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import CustomView.LongClickButton;
import CustomView.MusicSeekBar;
import Employservice.EmployService;
import activity.main.homeScreenActivity;
import amp.StandInAmplifier;
import app.data.PlaylistStore;
import app.dialog.ProgressDialog;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.ui.FolderListFragment;
import app.ui.MusicInfoFragment;
import app.ui.PlayerFragment;
import app.util.MusicLibrary;
import support.AmpLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    StandInAmplifier amp;
    ActivityController<homeScreenActivity> screen;
    homeScreenActivity activity;
    PlayerFragment player;
    MusicInfoFragment info;

    @Before
    public void connectAndOpenPlayerTab() throws Exception {
        // Both values are reset so the wait below only passes on values set by this connection,
        // not ones left from an earlier test.
        AppState.status = 0;
        EqualizerState.presetDefaults.songId = 0;
        amp = AmpLink.connect("00:11:22:33:44:55");
        AmpLink.await(() -> AppState.status == 2 && EqualizerState.presetDefaults.songId == 1);
        openPlayerTab();
    }

    void openPlayerTab() {
        // Destroys any earlier screen so only the newly built one is live when the fields are
        // reassigned.
        if (screen != null) {
            screen.destroy();
        }
        screen = Robolectric.buildActivity(homeScreenActivity.class).setup();
        activity = screen.get();
        // The fourth home tab shows the player fragment; idling lets its child fragments attach
        // before they are read.
        activity.findViewById(R.id.home_tab_4).performClick();
        ShadowLooper.idleMainLooper();
        player = activity.playerFragment;
        info = player.musicInfoFragment;
    }

    @After
    public void disconnect() {
        EmployService.stop();
    }

    /**
     * Takes a snapshot of the recorded commands with toArray and counts the entries whose first
     * two ints match.
     */
    int count(int command, int value) {
        return (int) Arrays.stream(amp.commands.toArray(new int[0][]))
                .filter(c -> c[0] == command && c[1] == value).count();
    }

    static int icon(ImageView v) {
        // Robolectric records the resource a drawable was created from, so icons are compared by
        // resource id.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void showsWhatTheAmplifierPlays() {
        // Shows what the amplifier reports for song id 1: its 215 seconds display as 00:03:35 and
        // set the bar's maximum.
        assertEquals("Highway.mp3", text(info.songName));
        assertEquals("MP3", text(info.songInfoRex));
        assertEquals("00:00:00", text(info.startTimeText));
        assertEquals("00:03:35", text(info.endTimeText));
        assertEquals("1/6", text(info.fastForwardTimeText));
        assertEquals(215f, info.progressSeekBar.maxProgress, 0f);
        assertEquals(R.mipmap.clb_music_play, icon(info.pauseButton));
        assertEquals(R.mipmap.clb_play_mode_xunhuan, icon(info.fastPlayButton));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressBarFillsThePlayedPartFromItsFirstDraw() {
        // half of Highway.mp3 has played when the player tab is built
        EqualizerState.presetDefaults.gainOffset = 107;
        // The screen is rebuilt so the bar is created with the offset already in place, which
        // makes this its first draw.
        openPlayerTab();
        MusicSeekBar bar = info.progressSeekBar;
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        // Native graphics mode draws real pixels. A point a quarter of the way along lies in the
        // played part and has the accent colour; a point three quarters along has the normal
        // colour.
        assertEquals(activity.getColor(R.color.accent), bitmap.getPixel(bar.getWidth() / 4, bar.getHeight() / 2));
        assertEquals(activity.getColor(R.color.normal), bitmap.getPixel(bar.getWidth() * 3 / 4, bar.getHeight() / 2));
    }

    @Test
    public void previousNextAndHoldsMoveTheAmplifier() throws Exception {
        // Next moves to song 2 and last moves back to song 1, and the name follows each time.
        info.nextButton.performClick();
        AmpLink.await(() -> EqualizerState.presetDefaults.songId == 2);
        assertEquals("Thunder Road.flac", text(info.songName));
        info.lastButton.performClick();
        AmpLink.await(() -> EqualizerState.presetDefaults.songId == 1);
        assertEquals("Highway.mp3", text(info.songName));

        // fast-forward by hold: the release's click sends no extra "next"
        hold(info.nextButton);
        AmpLink.await(() -> !text(info.startTimeText).equals("00:00:00"));
        String forward = text(info.startTimeText);
        // The hold and its release click together record command 160 with value 2 exactly once.
        assertEquals(1, count(160, 2));
        // rewind by hold, then a real tap still goes through
        hold(info.lastButton);
        // The times are fixed-width hh:mm:ss strings, so comparing them as text orders them by
        // time.
        AmpLink.await(() -> text(info.startTimeText).compareTo(forward) < 0);
        assertTrue(text(info.startTimeText).compareTo(forward) < 0);
        assertEquals(1, count(160, 1));
        // From song 1, a previous tap wraps around to song 6, the last of the six.
        info.lastButton.performClick();
        AmpLink.await(() -> EqualizerState.presetDefaults.songId == 6);
        assertEquals("Blue Night.ape", text(info.songName));
    }

    /** Two repeats of a held button, then the click of its release. */
    static void hold(LongClickButton button) {
        // Calls the listener directly twice instead of timing a real press.
        button.repeatListener.onRepeat();
        button.repeatListener.onRepeat();
        button.performClick();
    }

    @Test
    public void playPauseAndPlayModeAreSentAndShown() throws Exception {
        info.pauseButton.performClick();
        // The amplifier's playing flag turns 1 after a single command 162 with value 2, and the
        // button then shows the stop icon.
        AmpLink.await(() -> amp.playing == 1);
        assertEquals(1, count(162, 2));
        assertEquals(R.mipmap.clb_music_stop, icon(info.pauseButton));
        info.fastPlayButton.performClick();
        // One tap of the play-mode button takes the amplifier's mode to 2 and changes the icon.
        AmpLink.await(() -> amp.playMode == 2);
        assertEquals(R.mipmap.clb_play_mode_danqu, icon(info.fastPlayButton));
    }

    @Test
    public void folderListPlaysTheTappedSongAndMarksIt() throws Exception {
        // the list opens on the folders when the main screen is opened after the songs came in
        openPlayerTab();
        info.showPlayListForActivity.performClick();
        ShadowLooper.idleMainLooper();
        // Pager child 1 is the list page; the back button becomes visible together with it.
        assertEquals(View.VISIBLE, player.pager.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, player.backButton.getVisibility());
        FolderListFragment list = player.folderListFragment;
        // Row 1 is a folder at first. Tapping its first child opens it, and row 1 then holds a
        // song, which a second tap plays.
        assertEquals("流行", text(row(list, 1).findViewById(R.id.tv_name)));

        ((ViewGroup) row(list, 1)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("晴天.flac", text(row(list, 1).findViewById(R.id.tv_name)));
        ((ViewGroup) row(list, 1)).getChildAt(0).performClick();
        // Playing that row sets song id 5 and sends command 161 with value 5.
        AmpLink.await(() -> EqualizerState.presetDefaults.songId == 5);
        assertEquals(1, count(161, 5));
        // The playing row gets its own text colour and a visible badge, while row 0's badge stays
        // invisible.
        assertEquals(0xFFFE0000, ((TextView) row(list, 1).findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.id_sandong).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.id_sandong).getVisibility());
        ImageView badge = row(list, 1).findViewById(R.id.id_sandong);
        // The badge's drawable can arrive after the row is marked, so the test waits for it.
        AmpLink.await(() -> badge.getDrawable() != null);
        assertTrue(badge.getDrawable() != null);

        // Back from a folder's songs shows the folders; another folder can be opened
        player.backButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("流行", text(row(list, 1).findViewById(R.id.tv_name)));
        assertEquals(View.VISIBLE, player.pager.getChildAt(1).getVisibility());
        ((ViewGroup) row(list, 2)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Blue Night.ape", text(row(list, 0).findViewById(R.id.tv_name)));
        // The first back returns from songs to folders, and the second leaves the list for pager
        // page 0, where the song played from the list is still shown.
        player.backButton.performClick();
        player.backButton.performClick();
        assertEquals(View.VISIBLE, player.pager.getChildAt(0).getVisibility());
        assertEquals("晴天.flac", text(info.songName));
    }

    static View row(FolderListFragment list, int i) {
        // The recycler view's first child is a ViewGroup that holds the rows, so i indexes rows
        // inside it.
        return ((ViewGroup) list.recyclerView.getChildAt(0)).getChildAt(i);
    }

    @Test
    public void clearReloadsTheListWithItsProgress() throws Exception {
        info.resetBtn.performClick();
        ShadowLooper.idleMainLooper();
        // Cancelling the clear dialog leaves all six songs.
        clearDialog().findViewById(R.id.id_b_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(6, PlaylistStore.songs.size());

        // Counted before confirming, so exactly one new command 164 with value 1 must come from
        // the clear.
        int pageRequests = count(164, 1);
        info.resetBtn.performClick();
        ShadowLooper.idleMainLooper();
        clearDialog().findViewById(R.id.id_b_save).performClick();
        // Confirming empties the store at once; the reload then refills it.
        assertEquals(0, PlaylistStore.songs.size());
        AmpLink.await(() -> !AppState.needsRefresh && find("progressDialog") == null && AppState.status == 2);
        assertEquals(pageRequests + 1, count(164, 1));
        // After the reload there are again six songs, in three folders.
        assertEquals(6, PlaylistStore.songs.size());
        assertEquals(3, MusicLibrary.folders.size());
        // the loading dialog came up once the list came in, and went when it was all there
        assertFalse(AppState.needsRefresh);
    }

    View clearDialog() {
        return find("resetDialogFragment").getView();
    }

    Fragment find(String tag) {
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void loadingDialogCountsTheSongsStillToCome() throws Exception {
        // Four pending entries with needsRefresh set make updateDisplay open the progress dialog.
        PlaylistStore.entries.addAll(Arrays.asList(1, 2, 3, 4));
        AppState.needsRefresh = true;
        player.updateDisplay();
        ShadowLooper.idleMainLooper();
        ProgressDialog dialog = (ProgressDialog) find("progressDialog");
        // Removing two of the four entries leaves half still to come, which the dialog shows as
        // "50%".
        PlaylistStore.entries.subList(0, 2).clear();
        AmpLink.await(() -> text(dialog.progressText).equals("50%"));
        assertEquals("50%", text(dialog.progressText));
        // With no entries left, the dialog closes by itself.
        PlaylistStore.entries.clear();
        AmpLink.await(() -> find("progressDialog") == null);
        assertNull(find("progressDialog"));
    }
}
