/*
 * Holds one Ringtone as state. uiState starts at null, and uiStateFlow exposes the same value
 * read-only to collectors.
 */
package com.privarix.ranat_hazina_offline.ui.ringtones;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ringtones.Ringtone;

public final class RingtonesVM extends ViewModel {

    public final MutableStateFlow<Ringtone> uiState = StateFlowKt.MutableStateFlow(null);

    public final StateFlow<Ringtone> uiStateFlow = FlowKt.asStateFlow(uiState);

}
