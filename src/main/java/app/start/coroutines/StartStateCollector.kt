/*
 * Passes every state emitted by the view model's uiFlow to renderState.
 */
package app.start.coroutines

import com.privarix.ranat_hazina_offline.ui.start.StartFragment

suspend fun StartFragment.collectStartState() {
    startViewModel.uiFlow.collect { state ->
        renderState(state)
    }
}
