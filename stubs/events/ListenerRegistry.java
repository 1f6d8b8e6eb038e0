// Stand-in for the media player library's listener set, playing sound with android.media.MediaPlayer.
package events;

import java.util.concurrent.CopyOnWriteArraySet;
import util.ListenerEntry;

public final class ListenerRegistry {
    public final CopyOnWriteArraySet<ListenerEntry> entries = new CopyOnWriteArraySet<>();
    public final util.FlushCallback flushCallback;
    private final Thread thread = Thread.currentThread();
    public ListenerRegistry(util.FlushCallback callback) { flushCallback = callback; }

    public void verifyThread() { if (Thread.currentThread() != thread) throw new IllegalStateException("wrong thread"); }

    /**
     * This stub ignores the payload and only records the flag; the library's set also invokes the
     * event on each listener.
     */
    public void queue(int event, Object payload) {
        verifyThread();
        for (ListenerEntry e : entries) if (!e.released) { e.flagsBuilder.add(event); e.pendingFlush = true; }
    }

    public void flush() {
        verifyThread();
        for (ListenerEntry e : entries) {
            if (!e.pendingFlush || e.released) continue;
            e.pendingFlush = false;
            media.PlayerFlags flags = e.flagsBuilder.build();
            e.flagsBuilder = new media.PlayerFlags.Builder();
            flushCallback.onFlush(e.listener, flags);
        }
    }

    public void send(int event, Object payload) { queue(event, payload); flush(); }

    public void release() {
        flush();
        for (ListenerEntry e : entries) e.released = true;
        entries.clear();
    }
}
