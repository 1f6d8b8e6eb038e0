package com.privarix.ranat_hazina_offline.ui.ringtones;

import androidx.lifecycle.ViewModel;

import rc.Helpers;

import uc.MutableStateFlow;
import uc.ReadonlyStateFlow;

public final class RingtonesVM extends ViewModel {

    /**
     * Starts as null. The read-only flow exposes it without allowing writes.
     */
    public final MutableStateFlow uiState = Helpers.createMutableStateFlow(null);

    public final ReadonlyStateFlow uiStateFlow = new ReadonlyStateFlow(uiState);

}
