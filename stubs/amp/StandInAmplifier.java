// Stands in for the amplifier device: the car-audio DSP amplifier with its music player, at the
// far end of the Bluetooth SPP link. It speaks device.protocol.Frame over the socket's two
// streams, keeps what it is sent and answers from what it holds.
package amp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import device.protocol.Frame;

public class StandInAmplifier {
    /** Songs per music-list page. */
    public static final int PAGE_SIZE = 4;

    /** Channel records [user preset 1..6][channel], 296 bytes each; null until sent. */
    public final int[][][] records = new int[7][10][];
    /** Preset names [user preset 1..6], 16 GBK bytes. */
    public final int[][] names = new int[7][16];
    /** Live channel parameters by "channel/code/band". */
    public final Map<String, int[]> params = new HashMap<>();
    public int mainVolume;
    /** Every short command received, as {command, value}. */
    public final List<int[]> commands = new ArrayList<>();

    /** Music library: folder of each song, its name and length in seconds; song id = index + 1. */
    public final List<String> songFolders = new ArrayList<>();
    public final List<String> songNames = new ArrayList<>();
    public final List<Integer> songLengths = new ArrayList<>();

    /** Player: song id, position in seconds, 1 = playing, play mode 1..4. */
    public int songId = 1;
    public int position;
    public int playing;
    public int playMode = 1;

    private final Random random = new Random();
    private OutputStream toApp;

    public StandInAmplifier() {
        addSong("Rock", "Highway.mp3", 215);
        addSong("Rock", "Thunder Road.flac", 290);
        addSong("Rock", "Engine.wav", 182);
        addSong("流行", "夜曲.mp3", 226);
        addSong("流行", "晴天.flac", 269);
        addSong("Jazz", "Blue Night.ape", 344);
    }

    public void addSong(String folder, String name, int seconds) {
        songFolders.add(folder);
        songNames.add(name);
        songLengths.add(seconds);
    }

    /** Starts answering: frames from the app come on fromApp, replies go to toApp. */
    public void attach(InputStream fromApp, OutputStream toApp) {
        this.toApp = toApp;
        Thread t = new Thread(() -> {
            try {
                Frame f;
                while ((f = Frame.read(fromApp)) != null) {
                    receive(f);
                }
            } catch (IOException e) {
                // link closed
            }
        }, "stand-in amplifier");
        t.setDaemon(true);
        t.start();
    }

    public synchronized void receive(Frame f) throws IOException {
        switch (f.dataType) {
            case Frame.RECORD:
                int[] record = records[f.userGroup][f.channelId] == null ? new int[296] : records[f.userGroup][f.channelId];
                System.arraycopy(f.data, 0, record, f.offset, f.data.length);
                records[f.userGroup][f.channelId] = record;
                break;
            case Frame.NAME:
                System.arraycopy(f.data, 0, names[f.userGroup], 0, 16);
                break;
            case Frame.PARAM:
                params.put(f.channelId + "/" + f.mode + "/" + f.offset, f.data);
                break;
            case Frame.COMMAND:
                command(f.channelId, f.get16(0));
                break;
        }
    }

    private void command(int command, int value) throws IOException {
        commands.add(new int[]{command, value});
        switch (command) {
            case Frame.CMD_STATUS:
                break;
            case Frame.CMD_NAMES:
                for (int g = 1; g <= 6; g++) {
                    Frame name = new Frame(Frame.NAME, 134, names[g].clone());
                    name.userGroup = g;
                    send(name);
                }
                return;
            case Frame.CMD_SONG_PAGE:
                sendPage(value);
                return;
            case Frame.CMD_MAIN_VOLUME:
                mainVolume = value;
                return;
            case Frame.CMD_FACTORY:
                for (int g = 0; g < 7; g++) {
                    records[g] = new int[10][];
                    names[g] = new int[16];
                }
                params.clear();
                mainVolume = 0;
                return;
            case Frame.CMD_KEY:
                if (value == 1 || value == 2) {
                    play(step(value == 2 ? 1 : -1));
                } else if (value == 5) {
                    position = Math.min(position + 10, songLengths.get(songId - 1));
                } else if (value == 6) {
                    position = Math.max(position - 10, 0);
                }
                break;
            case Frame.CMD_PLAY_SONG:
                if (value >= 1 && value <= songNames.size()) {
                    play(value);
                }
                break;
            case Frame.CMD_PLAY_PAUSE:
                playing = 1 - playing;
                break;
            case Frame.CMD_PLAY_MODE:
                playMode = value;
                break;
            default:
                return;
        }
        sendStatus();
    }

    /** The song next (+1) or before (-1) the current one in the play mode. */
    private int step(int direction) {
        int n = songNames.size();
        if (playMode == 4) {
            return 1 + random.nextInt(n);
        }
        int id = songId + direction;
        if (playMode == 3) {
            // stays in the folder, wrapping round
            String folder = songFolders.get(songId - 1);
            if (id < 1 || id > n || !songFolders.get(id - 1).equals(folder)) {
                id = songId;
                while (id - direction >= 1 && id - direction <= n
                        && songFolders.get(id - direction - 1).equals(folder)) {
                    id -= direction;
                }
            }
            return id;
        }
        return id < 1 ? n : id > n ? 1 : id;
    }

    private void play(int id) {
        songId = id;
        position = 0;
        playing = 1;
    }

    private void sendStatus() throws IOException {
        byte[] name = songNames.get(songId - 1).getBytes(StandardCharsets.UTF_16LE);
        int[] head = Frame.values16(songId, songId, songNames.size(), songLengths.get(songId - 1), position);
        int[] data = new int[12 + name.length];
        System.arraycopy(head, 0, data, 0, 10);
        data[10] = playing;
        data[11] = playMode;
        for (int i = 0; i < name.length; i++) {
            data[12 + i] = name[i] & 0xFF;
        }
        send(new Frame(Frame.STATUS, 0, data));
    }

    /** Page p (from 1): total songs, then per song id, folder and name, each name with its byte count. */
    private void sendPage(int page) throws IOException {
        List<Integer> data = new ArrayList<>();
        for (int v : Frame.values16(songNames.size())) {
            data.add(v);
        }
        int end = Math.min(page * PAGE_SIZE, songNames.size());
        for (int i = (page - 1) * PAGE_SIZE; i < end; i++) {
            for (int v : Frame.values16(i + 1)) {
                data.add(v);
            }
            for (String text : new String[]{songFolders.get(i), songNames.get(i)}) {
                byte[] b = text.getBytes(StandardCharsets.UTF_16LE);
                data.add(b.length);
                for (byte x : b) {
                    data.add(x & 0xFF);
                }
            }
        }
        int[] payload = new int[data.size()];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = data.get(i);
        }
        Frame f = new Frame(Frame.SONGS, 0, payload);
        f.offset = page;
        send(f);
    }

    private void send(Frame f) throws IOException {
        toApp.write(f.encode());
        toApp.flush();
    }
}
