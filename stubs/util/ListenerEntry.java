// Stand-in for the media player library's listener holder, playing sound with android.media.MediaPlayer.
package util;

public final class ListenerEntry {
    public final Object listener;
    public boolean released, pendingFlush;
    public media.PlayerFlags.Builder flagsBuilder = new media.PlayerFlags.Builder();
    public ListenerEntry(Object listener) { this.listener = listener; }
}
