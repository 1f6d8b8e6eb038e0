/*
 * Holds the state of the main playback screen as paired flows, plus a LiveData for the selected
 * position, and runs its work in its own main-thread coroutine scope. The constructor gives every
 * flow its first value, moves the screen from Initial to Ready, and then launches the startup
 * task. Coroutines started in this scope, and the progress runnable on the handler, are stopped in
 * onCleared. The activity reads these flows and calls selectItem, setAction and incrementTick to
 * change them.
 */
package com.privarix.ranat_hazina_offline.ui;

import actions.ClickAction;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ads.InterstitialAd;
import datastore.PreferencesDataStore;

import data.DataSource;

import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import lambdas.RunnableProvider;

import mainui.ActionTask;
import mainui.MainVmStartup;
import mainui.SelectItemTask;

import messages.ResultMessage;

import app.settings.TimeInAppUseCase;

import states.InitialState;
import states.ReadyState;

/**
 * Each MutableStateFlow is paired with a read-only StateFlow view of it. Writes go through the
 * mutable one.
 */
public final class MainVM extends ViewModel {

    public final InterstitialAd adSession;

    public final DataSource dataSource;

    public final TimeInAppUseCase timeInAppUseCase;
    public final PreferencesDataStore settingsStore;

    /**
     * The root job is the parent of every coroutine launched in scope, so cancelling it in
     * onCleared cancels them all.
     */
    public final CompletableJob job;

    /**
     * Built on the main dispatcher, so launched tasks start on the UI thread unless they switch
     * context.
     */
    public final CoroutineScope scope;

    public final Handler handler;

    /**
     * Posted on this view model's handler. The activity runs it on resume and removes it on pause.
     */
    public final Lazy<Object> progressRunnable;

    public final MutableStateFlow<Object> isPlayingState;

    public final StateFlow<Object> isPlaying;

    public final MutableStateFlow<Object> loadingState;

    public final StateFlow<Object> loading;

    public final MutableStateFlow<Object> screenState;
    public final StateFlow<Object> screen;

    public final MutableStateFlow<Object> titleState;

    public final StateFlow<Object> title;

    /**
     * A LiveData rather than a flow. null means no selected position and is set through
     * selectItem(null).
     */
    public final MutableLiveData<Object> positionHolder;

    public final MutableStateFlow<Object> messageState;

    public final StateFlow<Object> message;

    public final MutableStateFlow<Object> pendingActionState;

    public final StateFlow<Object> pendingAction;

    public final MutableStateFlow<Object> tickState;

    public final StateFlow<Object> tick;

    public MainVM(InterstitialAd adSession, DataSource dataSource, TimeInAppUseCase timeInAppUseCase, PreferencesDataStore settingsStore) {
        this.adSession = adSession;
        this.dataSource = dataSource;
        this.timeInAppUseCase = timeInAppUseCase;
        this.settingsStore = settingsStore;
        CompletableJob rootJob = JobKt.Job(null);
        this.job = rootJob;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(rootJob));
        this.handler = new Handler(Looper.getMainLooper());
        this.progressRunnable = LazyKt.lazy(new RunnableProvider(this));
        // The starting values are false for isPlaying and loading, Initial for screen, "" for
        // title, null for message and pending action, and 0 for tick.
        MutableStateFlow<Object> playingFlow = StateFlowKt.MutableStateFlow(false);
        this.isPlayingState = playingFlow;
        this.isPlaying = FlowKt.asStateFlow(playingFlow);
        MutableStateFlow<Object> loadingFlow = StateFlowKt.MutableStateFlow(false);
        this.loadingState = loadingFlow;
        this.loading = FlowKt.asStateFlow(loadingFlow);
        MutableStateFlow<Object> screenFlow = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
        this.screenState = screenFlow;
        this.screen = FlowKt.asStateFlow(screenFlow);
        MutableStateFlow<Object> titleFlow = StateFlowKt.MutableStateFlow("");
        this.titleState = titleFlow;
        this.title = FlowKt.asStateFlow(titleFlow);
        this.positionHolder = new MutableLiveData<>();
        MutableStateFlow<Object> messageFlow = StateFlowKt.MutableStateFlow(null);
        this.messageState = messageFlow;
        this.message = FlowKt.asStateFlow(messageFlow);
        MutableStateFlow<Object> pendingActionFlow = StateFlowKt.MutableStateFlow(null);
        this.pendingActionState = pendingActionFlow;
        this.pendingAction = FlowKt.asStateFlow(pendingActionFlow);
        MutableStateFlow<Object> tickFlow = StateFlowKt.MutableStateFlow(0);
        this.tickState = tickFlow;
        this.tick = FlowKt.asStateFlow(tickFlow);
        // The screen moves to Ready right after creation. A StateFlow keeps only its latest value,
        // so collectors that subscribe later never see Initial.
        screenFlow.setValue(ReadyState.INSTANCE);
        // The startup task is launched last, after every flow and the handler exist.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainVmStartup(this, null));
    }

    @Override
    protected void onCleared() {
        // Removes the progress runnable from the handler and cancels the root job, which stops
        // every task in scope.
        this.handler.removeCallbacks((Runnable) this.progressRunnable.getValue());
        this.job.cancel((CancellationException) null);
    }

    /**
     * Uses a compare-and-set loop so concurrent callers never lose an increment. If the value goes
     * from 3 to 4 between the read and the write, the CAS fails and the loop retries with 4,
     * storing 5.
     */
    public final void incrementTick() {
        MutableStateFlow<Object> state;
        Object value;
        do {
            state = this.tickState;
        } while (!state.compareAndSet(value = state.getValue(), ((Number) value).intValue() + 1));
    }

    /**
     * A non-null action starts the selection task in scope. null sets the position LiveData to
     * null right away.
     */
    public final void selectItem(ClickAction clickAction) {
        if (clickAction != null) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SelectItemTask(this, clickAction, null));
        } else {
            this.positionHolder.setValue(null);
        }
    }

    public final void setAction(ResultMessage resultMessage) {
        // The current message is cleared first, and the action task is then launched with the
        // given result message, which may be null.
        this.messageState.setValue(null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionTask(resultMessage, this, null));
    }
}
