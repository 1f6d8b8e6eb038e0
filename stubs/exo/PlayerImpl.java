// Stand-in for the media player library's player, playing sound with android.media.MediaPlayer.
package exo;

import android.media.MediaPlayer;
import android.os.Looper;
import media.PlayerEvent;
import util.LooperHandler;

/** Events: 4 state, 7 isPlaying, 8 repeat mode, 10 error. */
public final class PlayerImpl extends media.PlayerBase {
    public PlaybackInfoState playbackInfo = new PlaybackInfoState();
    public final FocusManager audioFocus;
    public final events.ListenerRegistry listeners = new events.ListenerRegistry((l, f) -> ((Listener) l).onEvents(this, f));
    public android.media.AudioTrack audioTrack;
    public final NoisyReceiver noisyReceiver = new NoisyReceiver();
    public final PowerLock wakeLock = new PowerLock(), wifiLock = new PowerLock();
    public final InternalPlayer internalPlayer;
    public final LooperHandler updateHandler = new LooperHandler(Looper.myLooper(), null);
    public final Object bandwidthMeter = new bandwidth.DefaultMeter(), trackSelector;
    public final Object analytics = new analytics.DefaultCollector(new LooperHandler(Looper.myLooper(), null));
    public android.view.Surface surface;
    public int repeatMode;
    private final android.content.Context context;
    private final MediaPlayer player = new MediaPlayer();
    private boolean playWhenReady, playing, seekable;
    private float speed = 1;

    public PlayerImpl(android.content.Context context) {
        this.context = context;
        audioFocus = new FocusManager(context, this);
        internalPlayer = new InternalPlayer(player);
        ((bandwidth.DefaultMeter) bandwidthMeter).dispatcher.add(analytics);
        trackSelector = new tracks.DefaultSelector(internalPlayer, bandwidthMeter);
        player.setOnCompletionListener(mp -> {
            if (repeatMode == 1) mp.start(); else { setState(4); listeners.flush(); }
        });
        player.setOnErrorListener((mp, what, extra) -> { fail(what); listeners.flush(); return true; });
    }

    public void checkThread() {
        if (Looper.myLooper() != updateHandler.handler.getLooper()) throw new IllegalStateException("wrong thread");
    }

    public void addListener(Listener listener) { checkThread(); listeners.entries.add(new util.ListenerEntry(listener)); }

    /**
     * Unlike the library, where setting an item needs a later prepare call that loads on the
     * playback thread, this opens only an app asset and prepares synchronously on the calling
     * thread before reporting ready.
     */
    public void setItem(android.net.Uri uri) {
        checkThread();
        setState(2);
        try {
            android.content.res.AssetFileDescriptor fd = context.getAssets().openFd(uri.getPath().substring(15));
            player.reset();
            player.setLooping(repeatMode == 1);
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.prepare();
            playbackInfo = playbackInfo.withLoadingPeriod(uri);
            playWhenReady &= audioFocus.update(3, playWhenReady) == 1;
            setState(3);
        } catch (java.io.IOException | RuntimeException e) {
            fail(0);
        }
        listeners.flush();
    }

    public void play() { updatePlayWhenReady(audioFocus.update(playbackInfo.state, true), 1, true); }
    public void pause() { updatePlayWhenReady(audioFocus.update(playbackInfo.state, false), 1, false); }

    public void updatePlayWhenReady(int command, int reason, boolean playWhenReady) {
        checkThread();
        this.playWhenReady = playWhenReady && command != -1;
        setState(playbackInfo.state);
        listeners.flush();
    }

    public boolean isPlaying() { return playing; }
    public long getCurrentPosition() { return playbackInfo.state == 1 ? 0 : player.getCurrentPosition(); }
    public long getDuration() { return playbackInfo.state == 1 ? 0 : Math.max(0, player.getDuration()); }
    /**
     * Always 0 because this stub holds a single item, so seekTo ignores any other index, where the
     * library moves through a playlist.
     */
    public int currentItemIndex() { return 0; }

    public void setSpeed(float speed) {
        checkThread();
        this.speed = speed;
        if (playing) applySpeed();
    }

    @Override
    public void seekTo(int itemIndex, long positionMs) {
        checkThread();
        if (itemIndex != currentItemIndex() || !seekable) return;
        player.seekTo((int) positionMs);
        setState(3);
        listeners.flush();
    }

    public void updateCommands() { seekable = playbackInfo.state != 1; }

    private void applySpeed() {
        // Below API 23 a speed change is dropped, since MediaPlayer has no playback params there,
        // whereas the library changes speed on any version.
        if (android.os.Build.VERSION.SDK_INT >= 23) player.setPlaybackParams(new android.media.PlaybackParams().setSpeed(speed));
    }

    private void fail(int code) { setState(1); listeners.queue(10, new PlayerEvent(code)); }

    private void setState(int s) {
        if (s != playbackInfo.state) {
            playbackInfo = playbackInfo.withState(s);
            playbackInfo.positionUs = getCurrentPosition() * 1000;
            listeners.queue(4, new PlayerEvent(s));
            updateCommands();
        }
        boolean p = playWhenReady && s == 3;
        if (p == playing) return;
        playing = p;
        if (p) { player.start(); applySpeed(); } else if (s > 1) player.pause();
        wakeLock.setActive(p);
        wifiLock.setActive(p);
        listeners.queue(7, new PlayerEvent(p ? 1 : 0));
    }
}
