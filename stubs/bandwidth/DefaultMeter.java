// Stand-in for the media player library's bandwidth meter, playing sound with android.media.MediaPlayer.
package bandwidth;

public final class DefaultMeter {
    public final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher extends java.util.concurrent.CopyOnWriteArraySet<Object> {
        public void removeListener(Object listener) { remove(listener); }
    }
}
