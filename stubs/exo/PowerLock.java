// Stand-in for the media player library's wake/wifi lock, playing sound with android.media.MediaPlayer.
package exo;

public final class PowerLock {
    public boolean active;
    public void setActive(boolean active) { this.active = active; }
}
