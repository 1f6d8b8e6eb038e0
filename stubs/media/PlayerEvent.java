// Stand-in for the media player library's event, playing sound with android.media.MediaPlayer.
package media;

public final class PlayerEvent {
    public PlayerEvent(int code) { }
}
