// Stand-in for the media player library's repeat-mode event, playing sound with android.media.MediaPlayer.
package compat;

public final class RepeatModeEvent {
    public RepeatModeEvent(int mode) { }
}
