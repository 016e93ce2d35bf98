package app.state.media;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the amplifier's music library.
 */
public class MusicFolder {
    public String name;
    public List<Song> songs = new ArrayList<>();

    public MusicFolder(String name) {
        this.name = name;
    }
}
