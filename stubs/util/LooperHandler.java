// Stand-in for the media player library's handler wrapper, playing sound with android.media.MediaPlayer.
package util;

import android.os.Handler;

public final class LooperHandler {
    public final Handler handler;
    public LooperHandler(android.os.Looper looper, Handler.Callback callback) { handler = new Handler(looper, callback); }
    public static PooledMessage obtainPooled() { return new PooledMessage(); }
    public boolean sendEmpty(int what) { return handler.sendEmptyMessage(what); }
    public boolean post(Runnable runnable) { return handler.post(runnable); }
}
