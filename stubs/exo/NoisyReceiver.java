// Stand-in for the media player library's noisy-audio receiver, playing sound with android.media.MediaPlayer.
package exo;

public final class NoisyReceiver {
    public boolean enabled;
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
