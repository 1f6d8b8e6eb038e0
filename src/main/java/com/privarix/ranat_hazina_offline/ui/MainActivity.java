/*
 * Hosts the audio player screen. It wires the control buttons and seek bar to listeners, collects
 * the main view model's flows in coroutines tied to the activity lifecycle, and observes the
 * selected position through LiveData. The exoPlayer field is driven directly from here: seeking
 * when a touch ends, pausing in onPause, changing repeat mode, and a full teardown in
 * releasePlayer, which onDestroy calls. onResume starts the progress runnables of both the
 * activity and MainVM, and onPause removes them from their handlers. The view binding is built
 * lazily, so every view access goes through getBinding.
 */
package com.privarix.ranat_hazina_offline.ui;

import ads.AdLifecycle;
import ads.BannerAd;
import ads.BannerHolder;

import analytics.DefaultCollector;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.Spatializer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import audio.SpatializerState;

import bandwidth.DefaultMeter;

import callbacks.PermissionCallback;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.start.StartVM;

import compat.RepeatModeEvent;

import databinding.MainBinding;

import events.ListenerRegistry;

import exo.AudioPlayer;
import exo.FocusManager;
import exo.InternalPlayer;
import exo.PlaybackInfoState;
import exo.PlayerImpl;
import exo.ReleaseCondition;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import lambdas.PositionObserver;

import mainui.ActivityLazyInit;
import mainui.BaseMainActivity;
import mainui.ControlClickListener;
import mainui.LoadingCollector;
import mainui.MessageCollector;
import mainui.PendingActionLoader;
import mainui.PermissionCollector;
import mainui.PlayerEventListener;
import mainui.ScreenStateCollector;
import mainui.TickCollector;
import mainui.TitleCollector;

import media.LibraryInfo;
import media.PlayerBase;
import media.PlayerEvent;
import media.PlayerFlags;

import text.CueState;

import tracks.DefaultSelector;

import util.FlushCallback;
import util.ListenerEntry;
import util.LooperHandler;
import util.Platform;
import util.PlayerLog;
import util.PooledMessage;

public final class MainActivity extends BaseMainActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Stays null until a banner is attached, so every lifecycle method checks it, and its banner,
     * before use.
     */
    public BannerHolder bannerHolder;

    public final ViewModelLazy startVm;
    public final Lazy<Object> binding;
    public boolean playerReady;
    public Toast toast;
    public final ViewModelLazy mainVm;
    /**
     * Null until a player is attached and again after releasePlayer, so every method that uses it
     * checks for null first.
     */
    public AudioPlayer exoPlayer;
    public final PlayerEventListener playerListener;
    public MediaPlayer mediaPlayer;
    public final ActivityResultLauncher<String> requestLauncher;
    /**
     * Bound to the main looper so the progress runnable, once posted, runs on the UI thread;
     * onPause removes it from this handler.
     */
    public final Handler handler;
    public final Lazy<Object> progressRunnable;
    /**
     * A value of exactly 1.0 is shown as "Normal" by updateSpeedLabel; any other value is printed
     * as a number.
     */
    public float playbackSpeed = 1.0f;

    /**
     * The binding, both view models and the progress runnable are created lazily, on first
     * getValue call. The permission launcher is registered here because the activity must register
     * it before it reaches STARTED.
     */
    public MainActivity() {
        this.binding = LazyKt.lazy(new ActivityLazyInit(this, 0));
        // Both view models come from this activity's own ViewModelStore, keyed by class. They
        // survive configuration changes and are created on the first getMainVm or startVm access.
        this.mainVm = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainVM.class), this::getViewModelStore,
                this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
        this.startVm = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StartVM.class), this::getViewModelStore,
                this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
        this.playerListener = new PlayerEventListener(this);
        // ComponentActivity keys each registration with its own counter value.
        this.requestLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionCallback(this));
        this.handler = new Handler(Looper.getMainLooper());
        this.progressRunnable = LazyKt.lazy(new ActivityLazyInit(this, 1));
    }

    /**
     * The first call inflates the binding through the lazy, and later calls return the same
     * instance.
     */
    public final MainBinding getBinding() {
        return (MainBinding) this.binding.getValue();
    }

    public final MainVM getMainVm() {
        return (MainVM) this.mainVm.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SplashScreen.installSplashScreen(this);
        // The display stays on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The content is laid out right to left whatever the locale.
        getBinding().content.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // The jump length is fixed at 5, so with a fast-forward string of "Forward" the label
        // becomes "Forward 5s"; the rewind label is built the same way.
        String forwardLabel = String.format("%s %ss", getString(R.string.player_fast_forward), 5);
        Intrinsics.checkNotNullExpressionValue(forwardLabel, "format(format, *args)");
        getBinding().controls.fastForward.setText(forwardLabel);
        String rewindLabel = String.format("%s %ss", getString(R.string.player_fast_rewind), 5);
        Intrinsics.checkNotNullExpressionValue(rewindLabel, "format(format, *args)");
        getBinding().controls.fastRewind.setText(rewindLabel);
        // Each control shares one listener class and is told apart by its index: 0 is repeat, 1
        // forward, 2 rewind, 3 play/pause, 4 share and 5 speed.
        getBinding().controls.repeat.setOnClickListener(new ControlClickListener(this, 0));
        getBinding().controls.fastForward.setOnClickListener(new ControlClickListener(this, 1));
        getBinding().controls.fastRewind.setOnClickListener(new ControlClickListener(this, 2));
        getBinding().controls.playPause.setOnClickListener(new ControlClickListener(this, 3));
        getBinding().controls.share.setOnClickListener(new ControlClickListener(this, 4));
        getBinding().controls.speed.setOnClickListener(new ControlClickListener(this, 5));
        getBinding().controls.seekBar.setOnSeekBarChangeListener(this);
        // Each collector runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed. The scope starts the coroutines with the default start mode.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PermissionCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadingCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ScreenStateCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new TitleCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MessageCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new TickCollector(this, null));
        PositionObserver positionObserver = new PositionObserver(this);
        // The activity is the lifecycle owner, so position updates reach the observer only while
        // the activity is at least started, and the observer is removed on destroy.
        getMainVm().positionHolder.observe(this, value -> positionObserver.invoke(value));
        // The content view is set last, after every listener and collector is in place, using the
        // root of the binding built above.
        setContentView(getBinding().root);
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy, and the player is released after it.
        if (this.bannerHolder != null) {
            AdLifecycle ad = (BannerAd) this.bannerHolder.banner;
            if (ad != null) {
                ad.destroy();
            }
        }
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public final void onPause() {
        if (this.bannerHolder != null) {
            AdLifecycle ad = (BannerAd) this.bannerHolder.banner;
            if (ad != null) {
                ad.pause();
            }
        }
        // Removing the runnable stops progress updates while the activity is not in the
        // foreground; onResume runs it again.
        this.handler.removeCallbacks((Runnable) this.progressRunnable.getValue());
        AudioPlayer player = this.exoPlayer;
        if (player != null) {
            PlayerImpl impl = (PlayerImpl) player;
            impl.checkThread();
            impl.checkThread();
            // The current playback state and a play-when-ready value of false go through the focus
            // manager, and its result is applied to the player, so playback pauses while the
            // activity is paused.
            int state = impl.playbackInfo.state;
            impl.updatePlayWhenReady(impl.audioFocus.update(state, false), 1, false);
        }
        // The view model's progress runnable is posted on its own handler, so it has to be removed
        // there separately.
        MainVM mainVm = getMainVm();
        mainVm.handler.removeCallbacks((Runnable) mainVm.progressRunnable.getValue());
        super.onPause();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onResume() {
        if (this.bannerHolder != null) {
            AdLifecycle ad = (BannerAd) this.bannerHolder.banner;
            if (ad != null) {
                ad.resume();
            }
        }
        ((Runnable) this.progressRunnable.getValue()).run();
        ((Runnable) getMainVm().progressRunnable.getValue()).run();
        // Clears the shown message and starts the action task with no result message.
        getMainVm().setAction(null);
        MainVM mainVM = getMainVm();
        // The pending action is reset to null before the loader is launched in the view model's
        // scope, so old state does not carry over.
        mainVM.pendingActionState.setValue(null);
        BuildersKt.launch(mainVM.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PendingActionLoader(mainVM, null));
        // Before Android 10 writing to shared storage needs the runtime permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // On API 29 and above this state is left as it was.
            boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
            // On these API levels the result of the permission check is written into
            // isPlayingState.
            getMainVm().isPlayingState.setValue(granted);
        }
        super.onResume();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStop() {
        // Passing null skips any task and sets the position LiveData to null.
        getMainVm().selectItem(null);
        super.onStop();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        AudioPlayer player = this.exoPlayer;
        if (player != null) {
            // The bar's raw progress is used as the seek position within the current item, so the
            // bar's range has to use the same unit as the player's positions.
            long position = seekBar.getProgress();
            ((PlayerBase) player).seekTo(((PlayerImpl) player).currentItemIndex(), position);
        }
    }

    // Detaches the listener and frees every resource the player holds.
    public final void releasePlayer() {
        // With no player, only the field is cleared, so calling this a second time does nothing
        // more.
        AudioPlayer player = this.exoPlayer;
        if (player != null) {
            PlayerEventListener listener = this.playerListener;
            PlayerImpl impl = (PlayerImpl) player;
            impl.checkThread();
            listener.getClass();
            ListenerRegistry registry = impl.listeners;
            registry.verifyThread();
            CopyOnWriteArraySet<ListenerEntry> entries = (CopyOnWriteArraySet) registry.entries;
            // CopyOnWriteArraySet iterators walk a snapshot, so removing entries inside the loop
            // is allowed. Every entry whose listener equals ours is removed, not only the first.
            Iterator<ListenerEntry> it = entries.iterator();
            while (it.hasNext()) {
                ListenerEntry next = it.next();
                if (next.listener.equals(listener)) {
                    FlushCallback flushCallback = (FlushCallback) registry.flushCallback;
                    // The entry is marked released before it is removed. Any flags it still held
                    // are built and flushed to its listener once, so events queued but not yet
                    // delivered still arrive.
                    next.released = true;
                    if (next.pendingFlush) {
                        next.pendingFlush = false;
                        PlayerFlags flags = next.flagsBuilder.build();
                        flushCallback.onFlush(next.listener, flags);
                    }
                    entries.remove(next);
                }
            }
            // The release log line is built from the player's identity hash in hex, the device
            // info and the registered module string. That string is read under the LibraryInfo
            // class lock.
            StringBuilder message = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(impl)))
                    .append(" [AndroidXMedia3/1.1.1] [").append(Platform.deviceInfo).append("] [");
            HashSet modules = LibraryInfo.registeredModules;
            String modulesString;
            synchronized (LibraryInfo.class) {
                modulesString = LibraryInfo.registeredModulesString;
            }
            PlayerLog.info("ExoPlayerImpl", message.append(modulesString).append("]").toString());
            impl.checkThread();
            AudioTrack audioTrack;
            // The player's own AudioTrack is released here only below API 21, and the field is set
            // to null afterwards.
            if (Platform.sdkInt < 21 && (audioTrack = impl.audioTrack) != null) {
                audioTrack.release();
                impl.audioTrack = null;
            }
            // The noisy-audio receiver, wake lock and Wi-Fi lock are switched off. The focus
            // manager is detached from its control before focus is abandoned, so abandoning cannot
            // call back into the player.
            impl.noisyReceiver.setEnabled(false);
            impl.wakeLock.setActive(false);
            impl.wifiLock.setActive(false);
            FocusManager focusManager = impl.audioFocus;
            focusManager.control = null;
            focusManager.abandon();
            InternalPlayer internalPlayer = impl.internalPlayer;
            boolean released;
            // The internal player's monitor is held while checking and waiting. If it was already
            // released, or its playback thread is dead, the release counts as done without sending
            // anything.
            synchronized (internalPlayer) {
                if (!internalPlayer.released && internalPlayer.playbackThread.getThread().isAlive()) {
                    internalPlayer.handler.sendEmpty(7);
                    // Waits up to releaseTimeoutMs for the release condition, then reads the flag.
                    // False here means the playback thread did not finish in time.
                    internalPlayer.awaitCondition(new ReleaseCondition(0, internalPlayer), internalPlayer.releaseTimeoutMs);
                    released = internalPlayer.released;
                } else {
                    released = true;
                }
            }
            // A release that timed out is reported to listeners as an event, sent before the
            // registry itself is released.
            if (!released) {
                impl.listeners.send(10, new PlayerEvent(9));
            }
            impl.listeners.release();
            // Drops every pending callback and message on the update handler, so nothing runs
            // against the released player.
            impl.updateHandler.handler.removeCallbacksAndMessages(null);
            ((DefaultMeter) impl.bandwidthMeter).dispatcher.removeListener(impl.analytics);
            // The playback info is woken first if it is sleeping. Its state is then changed, and
            // the loading period is set to its own current period.
            PlaybackInfoState info = impl.playbackInfo;
            if (info.sleeping) {
                impl.playbackInfo = info.awake();
            }
            PlaybackInfoState idleInfo = impl.playbackInfo.withState(1);
            impl.playbackInfo = idleInfo;
            PlaybackInfoState resetInfo = idleInfo.withLoadingPeriod(idleInfo.periodId);
            impl.playbackInfo = resetInfo;
            // The buffered position is set to the current position and the total buffered duration
            // to zero, so no buffered data is reported after release.
            resetInfo.bufferedPositionUs = resetInfo.positionUs;
            impl.playbackInfo.totalBufferedUs = 0L;
            DefaultCollector collector = (DefaultCollector) impl.analytics;
            LooperHandler collectorHandler = collector.handler;
            Intrinsics.checkNotNull(collectorHandler);
            // The collector's release is posted to its own handler rather than called here, so it
            // runs later on that handler's thread. checkNotNull throws if the handler is missing.
            collectorHandler.post(collector::release);
            DefaultSelector selector = (DefaultSelector) impl.trackSelector;
            synchronized (selector.lock) {
                // The Spatializer API exists only from API 32. The listener and handler are
                // removed, and the fields cleared, only when both are set, all under the
                // selector's lock.
                if (Platform.sdkInt >= 32) {
                    SpatializerState spatializerState = selector.spatializerState;
                    if (spatializerState != null) {
                        Object stateListener = spatializerState.listener;
                        if (stateListener != null && ((Handler) spatializerState.handler) != null) {
                            ((Spatializer) spatializerState.spatializer)
                                    .removeOnSpatializerStateChangedListener((Spatializer.OnSpatializerStateChangedListener) stateListener);
                            ((Handler) spatializerState.handler).removeCallbacksAndMessages(null);
                            spatializerState.handler = null;
                            spatializerState.listener = null;
                        }
                    }
                }
            }
            // Clearing these two references detaches the track selector from the player.
            selector.invalidationListener = null;
            selector.meter = null;
            // The player's surface is released and the field cleared, so a second release cannot
            // touch it.
            Surface surface = impl.surface;
            if (surface != null) {
                surface.release();
                impl.surface = null;
            }
            int emptyCues = CueState.empty;
        }
        // The field is cleared whether or not a player was present.
        this.exoPlayer = null;
    }

    public final void setRowVisible(boolean visible) {
        // GONE removes the row from layout, so the views around it take its space, unlike
        // INVISIBLE.
        getBinding().controls.row.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showSubtitle(String text) {
        View view;
        int visibility;
        // TextUtils.isEmpty is true for both null and "". In that case the subtitle text is
        // cleared and the view is hidden. Otherwise the text is shown as is, since "%s" formatting
        // leaves a string unchanged.
        if (!TextUtils.isEmpty(text)) {
            String format = String.format("%s", text);
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            getBinding().controls.subtitle.setText(format);
            view = getBinding().controls.subtitle;
            visibility = View.VISIBLE;
        }
        else {
            String format = String.format("%s", "");
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            getBinding().controls.subtitle.setText(format);
            view = getBinding().controls.subtitle;
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }

    public final void updateRepeatButton(boolean repeatOne) {
        // Nothing changes when there is no player, not even the button.
        AudioPlayer player = this.exoPlayer;
        if (player != null) {
            PlayerImpl impl = (PlayerImpl) player;
            impl.checkThread();
            // The player is only updated when the mode really changes. Repeat-one is stored as 1
            // and off as 0.
            if (impl.repeatMode != (repeatOne ? 1 : 0)) {
                impl.repeatMode = repeatOne ? 1 : 0;
                LooperHandler playbackHandler = impl.internalPlayer.handler;
                playbackHandler.getClass();
                PooledMessage pooled = LooperHandler.obtainPooled();
                // The new mode goes in the message's first integer argument, so the playback
                // thread receives it without extra objects.
                pooled.message = playbackHandler.handler.obtainMessage(11, repeatOne ? 1 : 0, 0);
                pooled.send();
                // The listener event is queued before the commands are updated, and flush comes
                // last. Listeners therefore get the event only after the available commands
                // reflect the new mode.
                RepeatModeEvent event = new RepeatModeEvent(repeatOne ? 1 : 0);
                ListenerRegistry registry = impl.listeners;
                registry.queue(8, event);
                impl.updateCommands();
                registry.flush();
            }
            // The button's text and icon are refreshed on every call with a player, even when the
            // mode did not change.
            int iconRes = repeatOne ? R.drawable.ic_round_repeat_medium : R.drawable.ic_round_repeat_one_medium;
            Drawable drawable = ContextCompat.getDrawable(this, iconRes);
            String repeatText = getString(R.string.player_repeat);
            Intrinsics.checkNotNullExpressionValue(repeatText, "getString(...)");
            String label = repeatOne ? getString(R.string.player_repeat_off) : repeatText;
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            getBinding().controls.repeat.setText(label);
            getBinding().controls.repeat.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    public final void updateSpeedLabel() {
        // Exact float comparison: only 1.0 gives "Speed (Normal)". A speed of 1.5 gives "Speed
        // (1.5)", because %s prints the Float through toString.
        if (1.0f == this.playbackSpeed) {
            String format = String.format("%s (Normal)", getString(R.string.player_speed));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            getBinding().controls.speed.setText(format);
        } else {
            String speedLabel = String.format("%s (%s)", getString(R.string.player_speed), this.playbackSpeed);
            Intrinsics.checkNotNullExpressionValue(speedLabel, "format(format, *args)");
            getBinding().controls.speed.setText(speedLabel);
        }
    }
}
