// Stand-in for the media player library's cue state, playing sound with android.media.MediaPlayer.
package text;

public final class CueState { public static int empty; }
