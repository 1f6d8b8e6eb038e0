// Stand-in for the media player library's playback-thread player, playing sound with android.media.MediaPlayer.
package exo;

/** Message 7 releases the MediaPlayer and ends the thread; 11 sets repeat-one looping from arg1. */
public final class InternalPlayer {
    public volatile boolean released;
    public final android.os.Looper playbackThread;
    public final util.LooperHandler handler;
    public final long releaseTimeoutMs = 500;

    public InternalPlayer(android.media.MediaPlayer player) {
        android.os.HandlerThread thread = new android.os.HandlerThread("Playback", android.os.Process.THREAD_PRIORITY_AUDIO);
        thread.start();
        playbackThread = thread.getLooper();
        handler = new util.LooperHandler(playbackThread, m -> {
            if (m.what == 11) player.setLooping(m.arg1 == 1);
            // Only messages 7 and 11 are acted on; any other message goes unhandled, whereas the
            // library's playback thread handles many more.
            if (m.what != 7) return m.what == 11;
            player.release();
            synchronized (this) { released = true; notifyAll(); }
            playbackThread.quit();
            return true;
        });
    }

    public synchronized void awaitCondition(ReleaseCondition condition, long timeoutMs) {
        long end = System.nanoTime() / 1000000 + timeoutMs;
        boolean interrupted = false;
        for (long left = timeoutMs; !condition.get() && left > 0; left = end - System.nanoTime() / 1000000) {
            try { wait(left); } catch (InterruptedException e) { interrupted = true; }
        }
        if (interrupted) Thread.currentThread().interrupt();
    }
}
