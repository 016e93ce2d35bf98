/*
 * Follows data across the amplifier link in both directions. Saving a user preset must reach the
 * amplifier as a GBK name plus eight channel records that match PacketBuffer. After connecting,
 * the amplifier's replies must fill MusicLibrary, PlaylistStore and EqualizerState.presetDefaults,
 * which the screens read. Each test connects through AmpLink and stops EmployService at its end.
 */
package link;

import android.app.Activity;

import com.cyvotra.EL_PA6_8.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import Employservice.EmployService;
import amp.StandInAmplifier;
import app.PacketBuffer;
import app.data.PlaylistStore;
import app.dialog.DefaultGroupCallback;
import app.dialog.NameDialog;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.ui.MusicInfoFragment;
import app.ui.PlayToggleClickListener;
import app.util.MusicLibrary;
import support.AmpLink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AmplifierLinkTest {

    /** Saving user preset 2 sends its name and the 8 channel records whole to the amplifier. */
    @Test
    public void presetSaveArrivesWholeAtTheAmplifier() throws Exception {
        StandInAmplifier amp = AmpLink.connect("00:11:22:33:44:56");
        // Waits for PlaylistStore.busy, which the connection sets once loading starts.
        AmpLink.await(() -> PlaylistStore.busy);
        EqualizerState.channelStates[7].bands[30].gainLow = 20000;
        AppState.presetIndex = 2;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NameDialog dialog = new NameDialog();
        dialog.listener = DefaultGroupCallback.instance;
        dialog.show(activity.getFragmentManager(), "name");
        // Runs the pending show so the dialog's view and nameInput exist.
        activity.getFragmentManager().executePendingTransactions();
        dialog.nameInput.setText("低音Bass");
        dialog.getView().findViewById(R.id.user_group_name_save).performClick();

        AmpLink.await(() -> amp.records[2][7] != null);
        byte[] name = "低音Bass".getBytes("GBK");
        // The 16 name values are the GBK bytes of the name, padded with zeros.
        for (int i = 0; i < 16; i++) {
            assertEquals(i < name.length ? name[i] & 0xFF : 0, amp.names[2][i]);
        }
        int[] record = amp.records[2][7];
        // The 20000 put in channel 7, band 30's gainLow arrives low byte first at 240 and 241. All
        // 296 values then equal PacketBuffer.data as the save left it.
        assertEquals(20000 & 0xFF, record[240]);
        assertEquals(20000 >> 8, record[241]);
        for (int i = 0; i < 296; i++) {
            assertEquals(PacketBuffer.data[i] & 0xFF, record[i]);
        }
        EmployService.stop();
    }

    /** Connecting loads the amplifier's music list page by page and its player; next moves it. */
    @Test
    public void repliesLandInTheStateTheScreensRead() throws Exception {
        StandInAmplifier amp = AmpLink.connect("00:11:22:33:44:55");
        // asked: preset names, player, music list pages 1 and 2
        AmpLink.await(() -> amp.commands.size() >= 4 && AppState.status == 2);
        assertTrue(PlaylistStore.busy);
        assertEquals(3, MusicLibrary.folders.size());
        assertEquals("流行", MusicLibrary.folders.get(1).name);
        assertEquals("晴天.flac", MusicLibrary.folders.get(1).songs.get(1).name);
        assertEquals(5, MusicLibrary.folders.get(1).songs.get(1).id);
        assertEquals(6, PlaylistStore.songs.size());
        // the loading dialog's count of songs still to come ran out
        assertEquals(0, PlaylistStore.entries.size());
        assertEquals("Highway.mp3", EqualizerState.presetDefaults.label);

        // The play toggle's click moves the player on: the amplifier reports song 2 with its
        // label, qFactor and mode, and its last command is {160, 2}.
        new PlayToggleClickListener(new MusicInfoFragment()).onClick(null);
        AmpLink.await(() -> EqualizerState.presetDefaults.songId == 2);
        assertEquals("Thunder Road.flac", EqualizerState.presetDefaults.label);
        assertEquals(290, EqualizerState.presetDefaults.qFactor);
        assertEquals(1, EqualizerState.presetDefaults.mode);
        assertArrayEquals(new int[]{160, 2}, amp.commands.get(amp.commands.size() - 1));

        EmployService.stop();
        // Stopping the service clears PlaylistStore.busy.
        assertFalse(PlaylistStore.busy);
    }
}
