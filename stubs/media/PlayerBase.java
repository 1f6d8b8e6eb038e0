// Stand-in for the media player library's base player, playing sound with android.media.MediaPlayer.
package media;

public abstract class PlayerBase implements exo.AudioPlayer {
    public abstract void seekTo(int itemIndex, long positionMs);
}
