package com.privarix.ranat_hazina_offline.ui.start;

import androidx.lifecycle.z0_2;

import clipboard.ClipboardHelper;

import com.google.android.gms.internal.ads.ef1;
import com.google.android.gms.internal.measurement.i4_2;

import files.FileSource;

import java.util.ArrayList;
import java.util.List;

import lists.ListLoadState;

import media.MediaStoreReader;

import rc.c1_2;
import rc.d0_2;
import rc.u0_2;
import rc.v_2;

import ringtones.Ringtone;
import ringtones.RingtoneListState;
import ringtones.RingtoneState;

import settings.SettingsStore;

import app.settings.SoundEffectsUseCase;

import app.start.coroutines.StartReleaseHandler;
import app.start.coroutines.StartRingtoneLoader;

import states.UiState;

import uc.j_2;
import uc.q_2;

import wc.o_2;

import z6.f_2;

import zb.m_2;

/**
 * Scope uses the main dispatcher plus scopeJob, so the cancel in b() stops both loaders started in
 * the constructor.
 */
public final class StartVM extends z0_2 {
    public final SettingsStore settings;
    public final MediaStoreReader mediaStore;
    public final FileSource fileSource;
    public final ef1 playerHelper;
    public final SoundEffectsUseCase shareHelper;
    public final ClipboardHelper clipboard;

    public final u0_2 scopeJob;
    public final wc.d_2 scope;

    public final q_2<ListLoadState> listState;
    public final j_2 listFlow;

    public final q_2<UiState> uiState;
    public final j_2 uiFlow;
    public final q_2<RingtoneListState> playbackState;
    public final j_2 itemsFlow;

    public StartVM(
        SettingsStore paramSettingsStore,
        MediaStoreReader paramMediaStoreReader,
        FileSource paramFileSource,
        ef1 paramPlayerHelper,
        SoundEffectsUseCase paramSoundEffectsUseCase,
        ClipboardHelper paramClipboardHelper
    ) {
        this.settings = paramSettingsStore;
        this.mediaStore = paramMediaStoreReader;
        this.fileSource = paramFileSource;
        this.playerHelper = paramPlayerHelper;
        this.shareHelper = paramSoundEffectsUseCase;
        this.clipboard = paramClipboardHelper;

        this.scopeJob = new u0_2(null);
        yc.d_2 defaultDispatcher = d0_2.a;
        c1_2 mainDispatcher = o_2.a;
        this.scope = f_2.a(f_2.J(mainDispatcher, this.scopeJob));

        m_2 emptyItems = m_2.x;
        this.listState = v_2.c(new ListLoadState(emptyItems));
        this.listFlow = new j_2(this.listState);

        this.uiState = v_2.c(new UiState(null, false, null, false, false));
        this.uiFlow = new j_2(this.uiState);

        this.playbackState = v_2.c(new RingtoneListState(emptyItems));
        this.itemsFlow = new j_2(this.playbackState);

        q_2 state = this.uiState;

        Object localValue2;
        // Compare-and-set loop: it retries until no other writer has changed the value. Mask 29 is
        // binary 11101, which keeps arguments 1, 3, 4 and 5 from the current state and applies
        // only the second (true). It runs before the loaders start.
        do {
            localValue2 = state.getValue();
        } while (!state.f(localValue2, UiState.copy$default((UiState) localValue2, null, true, null, false, false, 29)));

        i4_2.q(scope, null, new StartRingtoneLoader(this, null), 3);
        i4_2.q(scope, null, new StartReleaseHandler(this, null), 3);
    }

    /**
     * Cancels scopeJob, ending every coroutine launched on scope.
     */
    @Override
    public final void b() {
        v_2.i(this.scopeJob);
    }

    /**
     * Rebuilds each item as IDLE, keeping id, file name, uri and title. An empty list produces an empty
     * state.
     */
    public final void resetItems() {
        q_2 state = this.playbackState;
        List items = ((RingtoneListState) state.getValue()).items;
        ArrayList list = new ArrayList<>();

        // Copy every item back into the idle state
        for (Ringtone item : (List<Ringtone>) items) {
            list.add(new Ringtone(RingtoneState.IDLE, item.id, item.fileName, item.uri, item.title));
        }

        Object localRef;
        // The new list is built from the snapshot read above, so any change made between that read
        // and this set is replaced.
        do {
            localRef = state.getValue();
        } while (!state.f(localRef, new RingtoneListState(list)));

    }
}
