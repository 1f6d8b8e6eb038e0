// Stand-in for the media player library's release condition, playing sound with android.media.MediaPlayer.
package exo;

public final class ReleaseCondition {
    private final InternalPlayer player;
    public ReleaseCondition(int kind, InternalPlayer player) { this.player = player; }
    public boolean get() { return player.released; }
}
