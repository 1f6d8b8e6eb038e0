/*
 * Holds the start screen's state in three MutableStateFlows, each exposed through a read-only
 * StateFlow. The constructor stores the injected helpers, seeds each flow with an empty or default
 * value, and swaps in a loading UiState. It then launches StartRingtoneLoader and
 * StartReleaseHandler in its scope. resetItems rebuilds the ringtone list with every item back in
 * the IDLE state.
 */
package com.privarix.ranat_hazina_offline.ui.start;

import ads.ContextHolder;

import androidx.lifecycle.ViewModel;

import clipboard.ClipboardHelper;

import files.FileSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;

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

import lists.ListLoadState;

import media.MediaStoreReader;

import ringtones.Ringtone;
import ringtones.RingtoneListState;
import ringtones.RingtoneState;

import settings.SettingsStore;

import app.settings.SoundEffectsUseCase;

import app.start.coroutines.StartReleaseHandler;
import app.start.coroutines.StartRingtoneLoader;

import states.UiState;

/**
 * Scope uses the main dispatcher plus scopeJob, so the cancel in onCleared() stops both loaders
 * started in the constructor.
 */
public final class StartVM extends ViewModel {
    public final SettingsStore settings;
    public final MediaStoreReader mediaStore;
    public final FileSource fileSource;
    public final ContextHolder contextHolder;
    public final SoundEffectsUseCase soundEffects;
    public final ClipboardHelper clipboard;

    /**
     * Parent job of scope. Cancelling it cancels every coroutine launched in scope.
     */
    public final CompletableJob scopeJob;
    public final CoroutineScope scope;

    public final MutableStateFlow<ListLoadState> listState;
    /**
     * listFlow, uiFlow and itemsFlow are read-only views, so only this class can change the
     * values.
     */
    public final StateFlow<ListLoadState> listFlow;

    public final MutableStateFlow<UiState> uiState;
    public final StateFlow<UiState> uiFlow;
    public final MutableStateFlow<RingtoneListState> playbackState;
    public final StateFlow<RingtoneListState> itemsFlow;

    public StartVM(
        SettingsStore settings,
        MediaStoreReader mediaStore,
        FileSource fileSource,
        ContextHolder contextHolder,
        SoundEffectsUseCase soundEffects,
        ClipboardHelper clipboard
    ) {
        this.settings = settings;
        this.mediaStore = mediaStore;
        this.fileSource = fileSource;
        this.contextHolder = contextHolder;
        this.soundEffects = soundEffects;
        this.clipboard = clipboard;

        this.scopeJob = JobKt.Job(null);
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.scopeJob));

        // The same empty list seeds both listState and playbackState.
        List emptyItems = Collections.emptyList();
        this.listState = StateFlowKt.MutableStateFlow(new ListLoadState(emptyItems));
        this.listFlow = FlowKt.asStateFlow(this.listState);

        // Default state, with false and null in every field, before the loading update below.
        this.uiState = StateFlowKt.MutableStateFlow(new UiState(null, false, null, false, false));
        this.uiFlow = FlowKt.asStateFlow(this.uiState);

        this.playbackState = StateFlowKt.MutableStateFlow(new RingtoneListState(emptyItems));
        this.itemsFlow = FlowKt.asStateFlow(this.playbackState);

        MutableStateFlow<UiState> state = this.uiState;

        // Compare-and-set loop: reads the value and swaps in a copy with true as its second
        // argument. If another writer changed the value between the read and the swap, it reads
        // again and retries.
        UiState current;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, UiState.copy$default(current, null, true, null, false, false, 29)));

        // Both coroutines start after the UiState update, so they run in a scope that already
        // holds the loading state.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartRingtoneLoader(this, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartReleaseHandler(this, null));
    }

    @Override
    protected void onCleared() {
        // A null cause cancels with the default CancellationException, which stops both loaders
        // and anything else in scope.
        this.scopeJob.cancel((CancellationException) null);
    }

    /**
     * Rebuilds each item as IDLE, keeping id, file name, uri and title. An empty list produces an empty
     * state.
     */
    public final void resetItems() {
        MutableStateFlow<RingtoneListState> state = this.playbackState;
        // The items come from one snapshot, and the new list is built from it before the swap.
        List<Ringtone> items = state.getValue().items;
        ArrayList<Ringtone> list = new ArrayList<>();

        // Copy every item back into the idle state
        for (Ringtone item : items) {
            // State comes first in the constructor, so every copy gets IDLE while its other fields
            // are passed through unchanged.
            list.add(new Ringtone(RingtoneState.IDLE, item.id, item.fileName, item.uri, item.title));
        }

        RingtoneListState current;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, new RingtoneListState(list)));
    }
}
