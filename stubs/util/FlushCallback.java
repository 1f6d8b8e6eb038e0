// Stand-in for the media player library's flush callback, playing sound with android.media.MediaPlayer.
package util;

public interface FlushCallback { void onFlush(Object listener, media.PlayerFlags flags); }
