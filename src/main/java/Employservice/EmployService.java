/*
 * Keeps one Bluetooth RFCOMM link to an amplifier in static fields shared by three threads. A link
 * thread connects and reads frames, a writer thread drains the queue, and the main thread applies
 * each frame to the shared state. A connect request first stops the old link; link() then opens
 * the socket, starts the writer, asks for names and status, and loops over Frame.read, posting
 * each frame to receive. When a link ends, disconnected clears socket once, which also ends the
 * writer's loop, and in bleMode 1 a retry follows after 3 s.
 */
package Employservice;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.comm.StatsReporter;
import app.data.PlaylistStore;
import app.equalizer.state.ChannelState;
import app.equalizer.state.EqualizerState;
import app.model.Group;
import app.model.Item;
import app.service.AppStore;
import app.state.AppState;
import app.state.media.MusicFolder;
import app.state.media.Song;
import app.util.MusicLibrary;
import device.protocol.Frame;

/**
 * Holds the Bluetooth SPP link to the amplifier: connects on the "employService_broadcastReceiver"
 * broadcast, writes the frames the senders queue and the main volume, and reads the amplifier's
 * frames into the state the screens read, broadcasting "freshen_BroadcastReceiver" after each.
 */
public class EmployService extends Service {
    /**
     * The SPP service UUID that createRfcommSocketToServiceRecord uses to open the socket.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** Polls of the writer (100 ms each) the main volume must rest before it is sent. */
    public static final int VOLUME_SETTLE = 3;

    /**
     * Set only while a link is up; send and the writer's loop test it to know whether a link
     * exists.
     */
    public static BluetoothSocket socket;
    /** Address of the last amplifier asked for; automatic mode reconnects to it. */
    public static String address;
    /**
     * Set by stop and cleared by connect; link reads it so that no reconnect is scheduled after a
     * deliberate stop.
     */
    public static boolean stopped;
    /**
     * Holds encoded frames; link clears it before publishing a new socket, so frames left from an
     * earlier link are not written to the new one.
     */
    static final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if ("BoardCast_ConnectToDevice".equals(intent.getStringExtra("notify"))) {
                connect(intent.getStringExtra("address"));
            }
        }
    };

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("employService_broadcastReceiver");
        // From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED, so it takes
        // broadcasts only from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        // Closing the link when the service ends makes the reader and writer loops finish.
        stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void connect(String addr) {
        // Any current link is closed first; address is then replaced, so an ending link thread for
        // another address schedules no reconnect.
        stop();
        stopped = false;
        address = addr;
        // socket.connect blocks, so this runs on its own thread, which afterwards becomes the
        // reader.
        new Thread(() -> link(addr)).start();
    }

    /** Disconnects from the amplifier. */
    public static void stop() {
        stopped = true;
        // A local copy is taken because another thread may null socket between the check and the
        // use.
        BluetoothSocket s = socket;
        if (s != null) {
            disconnected(s);
        }
    }

    /** Queues a frame for the amplifier; dropped when no amplifier is connected. */
    public static void send(Frame frame) {
        if (socket != null) {
            // The queue is unbounded, so add returns at once on the caller's thread.
            queue.add(frame.encode());
        }
    }

    @SuppressLint("MissingPermission")
    static void link(String addr) {
        Handler main = new Handler(Looper.getMainLooper());
        BluetoothSocket s = null;
        try {
            s = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(addr).createRfcommSocketToServiceRecord(SPP_UUID);
            // This blocks until connected; an IOException skips straight to the cleanup below.
            s.connect();
            // The queue is emptied before socket is published, since send queues only while socket
            // is non-null.
            queue.clear();
            socket = s;
            PlaylistStore.busy = true;
            BluetoothSocket linked = s;
            // The writer runs while socket still equals this socket.
            new Thread(() -> write(linked)).start();
            StatsReporter.sendCommand(Frame.CMD_NAMES, 1);
            StatsReporter.sendCommand(Frame.CMD_STATUS, 1);
            StatsReporter.clearPlaylist();
            refresh();
            InputStream in = s.getInputStream();
            Frame f;
            // Frame.read returns null at the end of the stream; the loop also ends on an
            // IOException.
            while ((f = Frame.read(in)) != null) {
                Frame frame = f;
                // Frames are handed to the main thread, so receive and the state it writes run on
                // one thread.
                main.post(() -> receive(frame));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleanup runs on every exit, including a failed connect, where s was created but never
        // published.
        if (s != null) {
            disconnected(s);
        }
        // A reconnect is scheduled only if stop was not called, no other address was requested
        // since, and bleMode is 1.
        if (!stopped && addr.equals(address) && EqualizerState.presetState.bleMode == 1) {
            main.postDelayed(() -> {
                // The conditions are checked again after 3 s, because a connect or stop may have
                // happened meanwhile.
                if (!stopped && socket == null && addr.equals(address)) {
                    new Thread(() -> link(addr)).start();
                }
            }, 3000);
        }
    }

    /**
     * Reader, writer and stop can all reach this for the same socket, hence synchronized. Only the
     * call that finds s still current clears the state and broadcasts; later calls just close.
     */
    static synchronized void disconnected(BluetoothSocket s) {
        try {
            s.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (socket == s) {
            socket = null;
            PlaylistStore.busy = false;
            refresh();
        }
    }

    /** Writes the queued frames, and the main volume once it has rested, while s is the link. */
    static void write(BluetoothSocket s) {
        try {
            OutputStream out = s.getOutputStream();
            while (socket == s) {
                // The 100 ms timeout wakes the loop to recheck socket and the volume even when no
                // frame is queued.
                byte[] frame = queue.poll(100, TimeUnit.MILLISECONDS);
                if (frame != null) {
                    out.write(frame);
                    out.flush();
                }
                // While volumeChanged stays set, each pass adds one to volumeCounter. At
                // VOLUME_SETTLE, three passes or at most about 300 ms, the flag is cleared and
                // gainOffset is sent once.
                if (AppState.volumeChanged && ++AppState.volumeCounter >= VOLUME_SETTLE) {
                    AppState.volumeChanged = false;
                    StatsReporter.sendCommand(Frame.CMD_MAIN_VOLUME, EqualizerState.presetState.gainOffset);
                }
            }
        } catch (IOException | InterruptedException e) {
            disconnected(s);
        }
    }

    static void receive(Frame f) {
        switch (f.dataType) {
            case Frame.NAME:
                // Copies 16 bytes of name into the presetNames row picked by userGroup.
                System.arraycopy(f.data, 0, EqualizerState.presetState.presetNames[f.userGroup], 0, 16);
                break;
            case Frame.STATUS:
                ChannelState player = EqualizerState.presetDefaults;
                // STATUS layout: 16-bit values at offsets 0, 2, 4, 6 and 8, single bytes at 10 and
                // 11, and the label from 12 to the end.
                int songId = f.get16(0);
                player.bandIndex = f.get16(2);
                player.bandCount = f.get16(4);
                player.qFactor = f.get16(6);
                player.gainOffset = f.get16(8);
                player.mode = f.data[10];
                player.maxLevel = f.data[11];
                player.label = text(f, 12, f.data.length - 12);
                if (songId != player.songId) {
                    // the music list shows where the new song is
                    player.songId = songId;
                    AppState.groupType = player.bandIndex;
                    AppState.pendingRefresh = 1;
                }
                break;
            case Frame.SONGS:
                songs(f);
                break;
        }
        refresh();
    }

    /** A page of the music list; asks the next page until all songs are in. */
    static void songs(Frame f) {
        // The first two bytes of every page carry the total song count.
        int total = f.get16(0);
        if (AppState.status == 0) {
            // first page after ClearCacheTask reset the paging
            AppState.status = 1;
            MusicLibrary.folders.clear();
            PlaylistStore.songs.clear();
            PlaylistStore.entries.clear();
            // entries holds 1..total as placeholders; one is removed per song received, so its
            // size is the number still missing.
            for (int i = 1; i <= total; i++) {
                PlaylistStore.entries.add(i);
            }
        }
        int pos = 2;
        // Each entry is a 16-bit id, a folder length byte L, L folder bytes, a name length byte N
        // and N name bytes. Starting at pos 2, the id sits at 2..3, L at 4, the folder at 5.., and
        // the next entry at 6 + L + N.
        while (pos < f.data.length) {
            int id = f.get16(pos);
            String folder = text(f, pos + 3, f.data[pos + 2]);
            pos += 3 + f.data[pos + 2];
            String name = text(f, pos + 1, f.data[pos]);
            pos += 1 + f.data[pos];
            // A new group starts whenever a song's folder differs from the previous song's, so a
            // folder's songs share a group only when they arrive one after another.
            if (AppStore.currentGroup == null || !folder.equals(AppState.currentName)) {
                finishFolder();
                AppStore.currentGroup = new Group();
                AppStore.currentGroup.name = folder;
                AppStore.items = AppStore.currentGroup.items;
                AppState.currentName = folder;
                MusicLibrary.folders.add(new MusicFolder(folder));
            }
            Item item = new Item();
            item.index = id;
            item.label = name;
            AppStore.items.add(item);
            Song song = new Song(id, name);
            MusicLibrary.folders.get(MusicLibrary.folders.size() - 1).songs.add(song);
            PlaylistStore.songs.add(song);
            if (!PlaylistStore.entries.isEmpty()) {
                PlaylistStore.entries.remove(0);
            }
        }
        // The next page is requested until the songs received reach the total.
        if (PlaylistStore.songs.size() < total) {
            AppState.page++;
            StatsReporter.requestSongPage(AppState.page);
        } else {
            // The last folder is closed only at the end, since the next page may continue it.
            finishFolder();
            AppState.status = 2;
        }
    }

    /**
     * Adds the open group to groups and saves it, then clears it so the next song opens a new
     * group.
     */
    static void finishFolder() {
        if (AppStore.currentGroup != null) {
            AppStore.groups.add(AppStore.currentGroup);
            AppStore.saveToFile(AppStore.currentGroup);
            AppStore.currentGroup = null;
        }
    }

    static String text(Frame f, int pos, int count) {
        // Copies count bytes starting at pos and decodes them, passing count along.
        return AppStore.decodeUnicode(count, Arrays.copyOfRange(f.data, pos, pos + count));
    }

    static void refresh() {
        Intent intent = new Intent();
        intent.setAction("freshen_BroadcastReceiver");
        // Notify 0 makes homeScreenActivity's receiver call refreshState.
        intent.putExtra("notify", 0);
        AppStore.context.sendBroadcast(intent);
    }
}
