// Stand-in for the media player library's analytics collector, playing sound with android.media.MediaPlayer.
package analytics;

public final class DefaultCollector {
    public final util.LooperHandler handler;
    public DefaultCollector(util.LooperHandler handler) { this.handler = handler; }
    public void release() { handler.handler.removeCallbacksAndMessages(null); }
}
