// Stand-in for the media player library's release task, playing sound with android.media.MediaPlayer.
package androidx.activity;

public final class d_2 implements Runnable {
    private final int kind;
    private final Object target;
    public d_2(int kind, Object target) { this.kind = kind; this.target = target; }
    @Override public void run() { if (kind == 10) ((analytics.DefaultCollector) target).release(); }
}
