package com.privarix.ranat_hazina_offline.ui;

import ads.AdLifecycle;
import ads.BannerAd;

import analytics.DefaultCollector;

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
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.d_2;
import androidx.lifecycle.a1_2;

import asserts.Conditions;

import audio.SpatializerState;

import bandwidth.DefaultMeter;

import callbacks.PermissionCallback;

import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.start.StartVM;

import compat.RepeatModeEvent;
import compat.SplashScreenLegacy;
import compat.SplashScreenV31;

import content.ContextHelper;

import contracts.PermissionContract;

import databinding.MainBinding;

import events.ListenerRegistry;

import exo.AudioPlayer;
import exo.FocusManager;
import exo.InternalPlayer;
import exo.PlaybackInfoState;
import exo.PlayerImpl;
import exo.ReleaseCondition;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import lambdas.PositionObserver;

import lazyinit.LazyMode;
import lazyinit.LazyValue;
import lazyinit.SyncLazy;

import mainui.ActivityLazyInit;
import mainui.BaseMainActivity;
import mainui.ControlClickListener;
import mainui.ExtrasProducer;
import mainui.LoadingCollector;
import mainui.MessageCollector;
import mainui.PendingActionLoader;
import mainui.PermissionCollector;
import mainui.PlayerEventListener;
import mainui.ScreenStateCollector;
import mainui.TickCollector;
import mainui.TitleCollector;
import mainui.ViewModelOwnerProducer;

import media.LibraryInfo;
import media.PlayerBase;
import media.PlayerEvent;
import media.PlayerFlags;

import observers.ObserverAdapter;

import res.DrawableHelper;

import runtime.Checks;

import support.ActivityHelper;

import text.CueState;

import tracks.DefaultSelector;

import types.ClassRefs;

import util.FlushCallback;
import util.ListenerEntry;
import util.LooperHandler;
import util.Platform;
import util.PlayerLog;
import util.PooledMessage;

/**
 * Player screen. Seek bar drags only move the player when the touch ends; progress updates during
 * a drag are ignored.
 */
public final class MainActivity extends BaseMainActivity implements SeekBar.OnSeekBarChangeListener {
    public static final int defaultIndex;

    public ActivityHelper lifecycleHelper;

    public b_2 lifecycleHolder;

    public wj adHolder;
    public final a1_2 startVm;
    public final LazyValue binding;
    public boolean playerReady;
    public Toast toast;
    public final a1_2 mainVm;
    public AudioPlayer exoPlayer;
    public final PlayerEventListener playerListener;
    public MediaPlayer mediaPlayer;
    public final d_2 requestLauncher;
    public final Handler handler;
    public final SyncLazy progressRunnable;
    public boolean shouldResume = true;
    /**
     * 1.0f is the one value shown as "(Normal)" in the speed label.
     */
    public float playbackSpeed = 1.0f;

    static {
        defaultIndex = 0;
    }

    public MainActivity() {
        LazyMode[] modes = LazyMode.$VALUES;
        this.binding = com.bumptech.glide.d_2.D(new ActivityLazyInit(this, 0));
        ViewModelOwnerProducer mainFactoryProducer = new ViewModelOwnerProducer(this, 0);
        this.mainVm = new a1_2(ClassRefs.kotlinClass(MainVM.class), new ViewModelOwnerProducer(this, 1),
                mainFactoryProducer, new ExtrasProducer(null, 0, this));
        ViewModelOwnerProducer startFactoryProducer = new ViewModelOwnerProducer(this, 2);
        this.startVm = new a1_2(ClassRefs.kotlinClass(StartVM.class), new ViewModelOwnerProducer(this, 3),
                startFactoryProducer, new ExtrasProducer(null, 1, this));
        this.playerListener = new PlayerEventListener(this);
        PermissionContract contract = new PermissionContract();
        PermissionCallback callback = new PermissionCallback(29, this);
        // The registration key ends in a counter value taken with getAndIncrement, so each
        // registration from this activity gets its own suffix.
        this.requestLauncher = this.I.c("activity_rq#" + this.H.getAndIncrement(), this, contract, callback);
        this.handler = new Handler(Looper.getMainLooper());
        // The same lazily built runnable is posted in onResume and removed in onPause.
        // removeCallbacks only matches that exact instance.
        this.progressRunnable = new SyncLazy(new ActivityLazyInit(this, 1));
    }

    /**
     * The binding is created on first access. onCreate configures its views before setContentView
     * attaches the root.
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
        (Build.VERSION.SDK_INT >= 31 ? new SplashScreenV31(this) : new SplashScreenLegacy(this)).install();
        // 128 is FLAG_KEEP_SCREEN_ON. The display stays on while this window is visible.
        getWindow().addFlags(128);
        // 1 is LAYOUT_DIRECTION_RTL. The content is laid out right to left whatever the locale.
        getBinding().content.setLayoutDirection(1);
        String forwardText = getString(R.string.player_fast_forward);
        Integer forwardSeconds = Integer.valueOf(5);
        // For example, a string "Forward" gives "Forward 5s".
        String forwardLabel = String.format("%s %ss", Arrays.copyOf(new Object[]{forwardText, forwardSeconds}, 2));
        Checks.checkValue("format(format, *args)", forwardLabel);
        ((TextView) getBinding().controls.fastForward).setText(forwardLabel);
        String rewindText = getString(R.string.player_fast_rewind);
        Integer rewindSeconds = Integer.valueOf(5);
        String rewindLabel = String.format("%s %ss", Arrays.copyOf(new Object[]{rewindText, rewindSeconds}, 2));
        Checks.checkValue("format(format, *args)", rewindLabel);
        ((TextView) getBinding().controls.fastRewind).setText(rewindLabel);
        ((TextView) getBinding().controls.repeat).setOnClickListener(new ControlClickListener(this, 0));
        ((TextView) getBinding().controls.fastForward).setOnClickListener(new ControlClickListener(this, 1));
        ((TextView) getBinding().controls.fastRewind).setOnClickListener(new ControlClickListener(this, 2));
        ((TextView) getBinding().controls.playPause).setOnClickListener(new ControlClickListener(this, 3));
        ((TextView) getBinding().controls.share).setOnClickListener(new ControlClickListener(this, 4));
        ((TextView) getBinding().controls.speed).setOnClickListener(new ControlClickListener(this, 5));
        ((SeekBar) getBinding().controls.seekBar).setOnSeekBarChangeListener(this);
        i4_2.q(com.bumptech.glide.c_2.t(this), null, new PermissionCollector(this, null), 3);
        i4_2.q(com.bumptech.glide.c_2.t(this), null, new LoadingCollector(this, null), 3);
        i4_2.q(com.bumptech.glide.c_2.t(this), null, new ScreenStateCollector(this, null), 3);
        i4_2.q(com.bumptech.glide.c_2.t(this), null, new TitleCollector(this, null), 3);
        i4_2.q(com.bumptech.glide.c_2.t(this), null, new MessageCollector(this, null), 3);
        i4_2.q(com.bumptech.glide.c_2.t(this), null, new TickCollector(this, null), 3);
        getMainVm().positionHolder.d(this, new ObserverAdapter(1, new PositionObserver(4, this)));
        // The content view is set last, after every listener and collector is wired.
        setContentView(getBinding().root);
    }

    @Override
    public final void onDestroy() {
        // The banner ad is destroyed before super.onDestroy(). The player is released after it.
        b_2 lifecycleOwner = this.lifecycleHolder;
        if (lifecycleOwner != null) {
            AdLifecycle ad = (BannerAd) lifecycleOwner.z;
            if (ad != null) {
                ad.destroy();
            }
        }
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public final void onPause() {
        b_2 lifecycleOwner = this.lifecycleHolder;
        if (lifecycleOwner != null) {
            AdLifecycle ad = (BannerAd) lifecycleOwner.z;
            if (ad != null) {
                ad.pause();
            }
        }
        // Progress updates stop while paused. The view model's runnable is removed too, since it
        // runs on its own main-looper handler.
        Runnable runnable = (Runnable) this.progressRunnable.getValue();
        this.handler.removeCallbacks(runnable);
        AudioPlayer player = this.exoPlayer;
        if (player != null) {
            PlayerImpl impl = (PlayerImpl) player;
            impl.checkThread();
            impl.checkThread();
            int state = impl.playbackInfo.state;
            // Sets playWhenReady to false through the focus manager with change reason 1. The
            // player keeps its media and position and is not released here.
            impl.updatePlayWhenReady(impl.audioFocus.update(state, false), 1, false);
        }
        MainVM mainVm = getMainVm();
        mainVm.handler.removeCallbacks((Runnable) mainVm.progressRunnable.getValue());
        super.onPause();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Checks.checkParameter("seekBar", seekBar);
    }

    @Override
    public final void onResume() {
        b_2 lifecycleOwner = this.lifecycleHolder;
        if (lifecycleOwner != null) {
            AdLifecycle ad = (BannerAd) lifecycleOwner.z;
            if (ad != null) {
                ad.resume();
            }
        }
        ((Runnable) this.progressRunnable.getValue()).run();
        ((Runnable) getMainVm().progressRunnable.getValue()).run();
        // The current message and pending action are cleared before the loader starts, so a stale
        // value is not shown again.
        getMainVm().setAction(null);
        MainVM mainVM = getMainVm();
        mainVM.pendingActionState.set(null);
        i4_2.q(mainVM.scope, null, new PendingActionLoader(null, mainVM, null), 3);
        // Before Android 10 writing to shared storage needs the runtime permission.
        if (Build.VERSION.SDK_INT < 29) {
            MainVM mainVm = getMainVm();
            // 0 is PERMISSION_GRANTED. On API 29 and above this state is left as it was.
            Boolean granted = ContextHelper.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            mainVm.isPlayingState.set(granted);
        }
        super.onResume();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Checks.checkParameter("seekBar", seekBar);
    }

    @Override
    public final void onStop() {
        // A null selection clears positionHolder.
        getMainVm().selectItem(null);
        super.onStop();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Checks.checkParameter("seekBar", seekBar);
        AudioPlayer player = this.exoPlayer;
        if (player != null) {
            // The bar's progress is used unchanged as the seek position. The bar's max must use
            // the same unit as the player position.
            long position = seekBar.getProgress();
            ((PlayerBase) player).seekTo(((PlayerImpl) player).currentItemIndex(), position);
        }
    }

    // Detaches the listener and frees every resource the player holds.
    public final void releasePlayer() {
        AudioPlayer player = this.exoPlayer;
        if (player != null) {
            PlayerEventListener listener = this.playerListener;
            PlayerImpl impl = (PlayerImpl) player;
            impl.checkThread();
            listener.getClass();
            ListenerRegistry registry = impl.listeners;
            registry.verifyThread();
            CopyOnWriteArraySet<ListenerEntry> entries = (CopyOnWriteArraySet) registry.entries;
            // Removing from a CopyOnWriteArraySet while iterating is allowed, because the iterator
            // walks a snapshot.
            Iterator<ListenerEntry> it = entries.iterator();
            while (it.hasNext()) {
                ListenerEntry next = it.next();
                if (next.listener.equals(listener)) {
                    FlushCallback flushCallback = (FlushCallback) registry.flushCallback;
                    next.released = true;
                    // Events still batched for this listener are delivered once before its entry
                    // is dropped.
                    if (next.pendingFlush) {
                        next.pendingFlush = false;
                        PlayerFlags flags = next.flagsBuilder.build();
                        flushCallback.onFlush(next.listener, flags);
                    }
                    entries.remove(next);
                }
            }
            StringBuilder message = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(impl)))
                    .append(" [AndroidXMedia3/1.1.1] [").append(Platform.deviceInfo).append("] [");
            HashSet modules = LibraryInfo.registeredModules;
            String modulesString;
            // The module string is read under the LibraryInfo class lock.
            synchronized (LibraryInfo.class) {
                modulesString = LibraryInfo.registeredModulesString;
            }
            PlayerLog.info("ExoPlayerImpl", message.append(modulesString).append("]").toString());
            impl.checkThread();
            AudioTrack audioTrack;
            // Only before API 21 does impl hold its own AudioTrack to free.
            if (Platform.sdkInt < 21 && (audioTrack = impl.audioTrack) != null) {
                audioTrack.release();
                impl.audioTrack = null;
            }
            impl.noisyReceiver.setEnabled(false);
            impl.wakeLock.setActive(false);
            impl.wifiLock.setActive(false);
            FocusManager focusManager = impl.audioFocus;
            focusManager.control = null;
            focusManager.abandon();
            InternalPlayer internalPlayer = impl.internalPlayer;
            boolean released;
            synchronized (internalPlayer) {
                // Message 7 is sent to the playback thread, then this waits up to
                // releaseTimeoutMs. A thread that is already dead or already released counts as
                // released.
                if (!internalPlayer.released && internalPlayer.playbackThread.getThread().isAlive()) {
                    internalPlayer.handler.sendEmpty(7);
                    internalPlayer.awaitCondition(new ReleaseCondition(0, internalPlayer), internalPlayer.releaseTimeoutMs);
                    released = internalPlayer.released;
                } else {
                    released = true;
                }
            }
            if (!released) {
                // A release that timed out is reported to listeners with event 10. This must
                // happen before the registry is released, or the report would not be delivered.
                impl.listeners.send(10, new PlayerEvent(9));
            }
            impl.listeners.release();
            // Null removes every pending callback and message on the update handler.
            impl.updateHandler.handler.removeCallbacksAndMessages(null);
            ((DefaultMeter) impl.bandwidthMeter).dispatcher.removeListener(impl.analytics);
            PlaybackInfoState info = impl.playbackInfo;
            if (info.sleeping) {
                // Playback info is woken first, then set to state 1. Its loading period is reset
                // to the playing period and its buffered figures are set to the current position
                // and 0.
                impl.playbackInfo = info.awake();
            }
            PlaybackInfoState idleInfo = impl.playbackInfo.withState(1);
            impl.playbackInfo = idleInfo;
            PlaybackInfoState resetInfo = idleInfo.withLoadingPeriod(idleInfo.periodId);
            impl.playbackInfo = resetInfo;
            resetInfo.bufferedPositionUs = resetInfo.positionUs;
            impl.playbackInfo.totalBufferedUs = 0L;
            DefaultCollector collector = (DefaultCollector) impl.analytics;
            LooperHandler collectorHandler = collector.handler;
            // The analytics collector must already have a handler here.
            Conditions.checkNotNull(collectorHandler);
            collectorHandler.post(new androidx.activity.d_2(10, collector));
            DefaultSelector selector = (DefaultSelector) impl.trackSelector;
            synchronized (selector.lock) {
                // The Spatializer API exists from 32 on. The listener is removed only when both it
                // and its handler were set, and under the selector lock.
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
            selector.invalidationListener = null;
            selector.meter = null;
            Surface surface = impl.surface;
            if (surface != null) {
                surface.release();
                impl.surface = null;
            }
            int emptyCues = CueState.empty;
        }
        this.exoPlayer = null;
    }

    /**
     * 0 is VISIBLE and 8 is GONE.
     */
    public final void setRowVisible(boolean visible) {
        ((LinearLayout) getBinding().controls.row).setVisibility(visible ? 0 : 8);
    }

    /**
     * Null or empty text clears the subtitle and hides it (GONE). Any other text is shown as
     * given.
     */
    public final void showSubtitle(String str) {
        View view;
        int visibility;
        if (!TextUtils.isEmpty(str)) {
            String format = String.format("%s", Arrays.copyOf(new Object[]{str}, 1));
            Checks.checkValue("format(format, *args)", format);
            ((TextView) getBinding().controls.subtitle).setText(format);
            view = (TextView) getBinding().controls.subtitle;
            visibility = 0;
        }
        else {
            String format = String.format("%s", Arrays.copyOf(new Object[]{""}, 1));
            Checks.checkValue("format(format, *args)", format);
            ((TextView) getBinding().controls.subtitle).setText(format);
            view = (TextView) getBinding().controls.subtitle;
            visibility = 8;
        }
        view.setVisibility(visibility);
    }

    /**
     * repeatOne maps to mode 1, otherwise 0. Nothing happens when there is no player.
     */
    public final void updateRepeatButton(boolean repeatOne) {
        AudioPlayer player = this.exoPlayer;
        if (player != null) {
            PlayerImpl impl = (PlayerImpl) player;
            impl.checkThread();
            // Message 11 and event 8 are sent only when the mode actually changes.
            if (impl.repeatMode != (repeatOne ? 1 : 0)) {
                impl.repeatMode = repeatOne ? 1 : 0;
                LooperHandler playbackHandler = impl.internalPlayer.handler;
                playbackHandler.getClass();
                PooledMessage pooled = LooperHandler.obtainPooled();
                pooled.message = playbackHandler.handler.obtainMessage(11, repeatOne ? 1 : 0, 0);
                pooled.send();
                RepeatModeEvent event = new RepeatModeEvent(repeatOne ? 1 : 0);
                ListenerRegistry registry = impl.listeners;
                registry.queue(8, event);
                impl.updateCommands();
                // The queued repeat event goes out on flush, after updateCommands.
                registry.flush();
            }
            Object lock = ContextHelper.lock;
            // Icon and text show the opposite of the mode. With repeat-one on, the plain repeat
            // icon and the repeat-off label are shown.
            int iconRes = repeatOne ? R.drawable.ic_round_repeat_medium : R.drawable.ic_round_repeat_one_medium;
            Drawable drawable = DrawableHelper.getDrawable(this, iconRes);
            String repeatText = getString(R.string.player_repeat);
            Checks.checkValue("getString(...)", repeatText);
            String label = repeatOne ? getString(R.string.player_repeat_off) : repeatText;
            Checks.checkValue("getString(...)", label);
            ((TextView) getBinding().controls.repeat).setText(label);
            ((TextView) getBinding().controls.repeat).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawable, (Drawable) null, (Drawable) null);
        }
    }

    public final void updateSpeedLabel() {
        // This is an exact float comparison. Any other value is printed with Float's own
        // formatting, for example 1.5f gives "<speed> (1.5)".
        if (1.0f == this.playbackSpeed) {
            String format = String.format("%s (Normal)", Arrays.copyOf(new Object[]{getString(R.string.player_speed)}, 1));
            Checks.checkValue("format(format, *args)", format);
            ((TextView) getBinding().controls.speed).setText(format);
        } else {
            String speedText = getString(R.string.player_speed);
            Float speed = Float.valueOf(this.playbackSpeed);
            String speedLabel = String.format("%s (%s)", Arrays.copyOf(new Object[]{speedText, speed}, 2));
            Checks.checkValue("format(format, *args)", speedLabel);
            ((TextView) getBinding().controls.speed).setText(speedLabel);
        }
    }
}
