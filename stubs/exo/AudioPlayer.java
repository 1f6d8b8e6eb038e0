// Stand-in for the media player library's player interface, playing sound with android.media.MediaPlayer.
package exo;

public interface AudioPlayer {
    interface Listener { void onEvents(AudioPlayer player, media.PlayerFlags flags); }
}
