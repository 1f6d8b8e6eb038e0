package com.privarix.ranat_hazina_offline.ui;

import actions.ClickAction;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.z0_2;

import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.protobuf.i1_2;

import coroutines.CoroutineUtils;
import coroutines.DispatcherHolder;
import coroutines.MainDispatcherBase;
import coroutines.RootJob;
import coroutines.internal.MainLoader;
import coroutines.internal.ScopeImpl;

import data.DataSource;

import flows.MutableState;
import flows.ReadOnlyState;

import lambdas.RunnableProvider;

import lazyinit.SyncLazy;

import mainui.ActionTask;
import mainui.MainVmStartup;
import mainui.SelectItemTask;

import messages.ResultMessage;

import scheduling.SchedulerDispatcher;

import scopes.ScopeFactory;

import app.settings.TimeInAppUseCase;

import states.InitialState;
import states.ReadyState;

/**
 * Each MutableState is paired with a ReadOnlyState wrapper. Writes go through the mutable one.
 */
public final class MainVM extends z0_2 {

    public final wj adSession;

    public final DataSource dataSource;

    public final TimeInAppUseCase timeInAppUseCase;
    public final i1_2 settingsStore;

    public final RootJob job;

    public final ScopeImpl scope;

    public final Handler handler;

    public final SyncLazy progressRunnable;

    public final MutableState isPlayingState;

    public final ReadOnlyState isPlaying;

    public final MutableState loadingState;

    public final ReadOnlyState loading;

    public final MutableState screenState;
    public final ReadOnlyState screen;

    public final MutableState titleState;

    public final ReadOnlyState title;

    public final d0_2 positionHolder;

    public final MutableState messageState;

    public final ReadOnlyState message;

    public final MutableState pendingActionState;

    public final ReadOnlyState pendingAction;

    public final MutableState tickState;

    public final ReadOnlyState tick;

    public MainVM(wj adSession, DataSource dataSource, TimeInAppUseCase timeInAppUseCase, i1_2 settingsStore) {
        this.adSession = adSession;
        this.dataSource = dataSource;
        this.timeInAppUseCase = timeInAppUseCase;
        this.settingsStore = settingsStore;
        RootJob rootJob = new RootJob(null);
        this.job = rootJob;
        SchedulerDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        MainDispatcherBase mainDispatcher = MainLoader.dispatcher;
        // getClass() here only forces a NullPointerException if no main dispatcher was loaded.
        mainDispatcher.getClass();
        // The scope is built from the main dispatcher and rootJob, so cancelling job also ends
        // tasks launched in it.
        this.scope = ScopeFactory.create(ScopeFactory.combine(mainDispatcher, rootJob));
        this.handler = new Handler(Looper.getMainLooper());
        this.progressRunnable = new SyncLazy(new RunnableProvider(6, this));
        Boolean bool = Boolean.FALSE;
        MutableState playingFlow = CoroutineUtils.stateOf(bool);
        this.isPlayingState = playingFlow;
        this.isPlaying = new ReadOnlyState(playingFlow);
        MutableState loadingFlow = CoroutineUtils.stateOf(bool);
        this.loadingState = loadingFlow;
        this.loading = new ReadOnlyState(loadingFlow);
        MutableState screenFlow = CoroutineUtils.stateOf(InitialState.INSTANCE);
        this.screenState = screenFlow;
        this.screen = new ReadOnlyState(screenFlow);
        MutableState titleFlow = CoroutineUtils.stateOf("");
        this.titleState = titleFlow;
        this.title = new ReadOnlyState(titleFlow);
        this.positionHolder = new d0_2();
        MutableState messageFlow = CoroutineUtils.stateOf(null);
        this.messageState = messageFlow;
        this.message = new ReadOnlyState(messageFlow);
        MutableState pendingActionFlow = CoroutineUtils.stateOf(null);
        this.pendingActionState = pendingActionFlow;
        this.pendingAction = new ReadOnlyState(pendingActionFlow);
        MutableState tickFlow = CoroutineUtils.stateOf(0);
        this.tickState = tickFlow;
        this.tick = new ReadOnlyState(tickFlow);
        // The screen moves to ReadyState in the constructor, before the startup task is launched.
        screenFlow.set(ReadyState.INSTANCE);
        i4_2.q(this.scope, null, new MainVmStartup(this, null), 3);
    }

    @Override
    public final void b() {
        // Removes the progress runnable and cancels the job that scope was built with.
        this.handler.removeCallbacks((Runnable) this.progressRunnable.getValue());
        CoroutineUtils.cancel(this.job);
    }

    /**
     * The compare-and-set loop retries if another writer changed the value between the read and
     * the set, so no increment is lost. For example, 4 becomes 5. At Integer.MAX_VALUE the next
     * value wraps to Integer.MIN_VALUE.
     */
    public final void incrementTick() {
        MutableState state;
        Object value;
        do {
            state = this.tickState;
        } while (!state.compareAndSet(value = state.getValue(), ((Number) value).intValue() + 1));
    }

    public final void selectItem(ClickAction clickAction) {
        // A null action clears positionHolder. Any other action launches SelectItemTask.
        if (clickAction != null) {
            i4_2.q(this.scope, null, new SelectItemTask(this, clickAction, null), 3);
        } else {
            this.positionHolder.f(null);
        }
    }

    public final void setAction(ResultMessage resultMessage) {
        // The old message is cleared before the new task starts, so it is not shown while the next
        // one is produced.
        this.messageState.set(null);
        i4_2.q(this.scope, null, new ActionTask(resultMessage, this, null), 3);
    }
}
