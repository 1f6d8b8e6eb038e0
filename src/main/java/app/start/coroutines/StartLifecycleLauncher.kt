/*
 * Ties collection of the start screen's state to the fragment's view lifecycle: repeatOnLifecycle
 * starts collectStartState on reaching CREATED and cancels it when the lifecycle drops below that
 * state.
 */
package app.start.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.privarix.ranat_hazina_offline.ui.start.StartFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun StartFragment.launchStartLifecycle() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectStartState()
    }
}

/**
 * Lets launchStartLifecycle be passed where a suspend (CoroutineScope) -> Unit block is expected.
 */
class StartLifecycleLauncher(private val fragment: StartFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.launchStartLifecycle()
}
