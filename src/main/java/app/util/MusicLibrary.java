package app.util;

import java.util.ArrayList;
import java.util.List;

import app.state.media.MusicFolder;
import app.state.media.Song;

/**
 * The amplifier's folders and songs, filled by EmployService, and the song list on show.
 */
public class MusicLibrary {
    public static List<MusicFolder> folders = new ArrayList<>();
    public static List<Song> currentSongs = new ArrayList<>();
}
