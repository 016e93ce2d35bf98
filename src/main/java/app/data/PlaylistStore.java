package app.data;

import java.util.ArrayList;
import java.util.List;

import app.state.media.Song;

public class PlaylistStore {
    /**
     * True while EmployService holds a link to the amplifier.
     */
    public static boolean busy;
    /**
     * Songs of the music list still to come from the amplifier; the loading dialog counts them.
     */
    public static List<Integer> entries = new ArrayList<>();
    /**
     * Every song received from the amplifier, in its order.
     */
    public static List<Song> songs = new ArrayList<>();
}
