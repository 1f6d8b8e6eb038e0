// Stand-in for the media player library's track selector, playing sound with android.media.MediaPlayer.
package tracks;

public final class DefaultSelector {
    public final Object lock = new Object();
    public audio.SpatializerState spatializerState;
    public Object invalidationListener, meter;
    public DefaultSelector(Object listener, Object meter) { invalidationListener = listener; this.meter = meter; }
}
