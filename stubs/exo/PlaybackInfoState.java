// Stand-in for the media player library's playback info, playing sound with android.media.MediaPlayer.
package exo;

public final class PlaybackInfoState implements Cloneable {
    public int state = 1;
    public boolean sleeping;
    public Object periodId;
    public long positionUs, bufferedPositionUs, totalBufferedUs;

    private PlaybackInfoState copy() {
        try { return (PlaybackInfoState) clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
    }

    public PlaybackInfoState awake() { PlaybackInfoState c = copy(); c.sleeping = false; return c; }
    public PlaybackInfoState withState(int state) { PlaybackInfoState c = copy(); c.state = state; return c; }
    public PlaybackInfoState withLoadingPeriod(Object id) { PlaybackInfoState c = copy(); c.periodId = id; return c; }
}
