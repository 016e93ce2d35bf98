package app.state.media;

/**
 * One song of the amplifier's music library; id is what the amplifier plays it by.
 */
public class Song {
    public int id;
    public String name;

    public Song(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
