// Stand-in for the media player library's logger, playing sound with android.media.MediaPlayer.
package util;

public final class PlayerLog {
    public static void info(String tag, String msg) { android.util.Log.i(tag, msg); }
}
