package mainui

import actions.ClickAction
import app.data.ErrorResult
import app.data.FetchConfigCoroutine
import app.data.PreferencesRepository
import com.privarix.ranat_hazina_offline.R
import com.privarix.ranat_hazina_offline.ui.MainVM
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import messages.ResultMessage

/** Loads the config document while loadingState is true; a failure becomes a message. */
class MainVmStartup(private val vm: MainVM, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loadingState.value = true
        val result = withContext(Dispatchers.IO) { FetchConfigCoroutine(vm.dataSource.repository)() }
        vm.loadingState.value = false
        if (result is ErrorResult) {
            vm.setAction(ResultMessage(vm.dataSource.context.getString(R.string.config_error)))
        }
    }
}

class ActionTask(private val message: ResultMessage?, private val vm: MainVM, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.messageState.value = message
    }
}

/** Hands the click to positionHolder, which plays its sound, when sound effects are on. */
class SelectItemTask(private val vm: MainVM, private val action: ClickAction, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (vm.settingsStore.getBoolean(PreferencesRepository.KEY_USE_SOUND_EFFECTS, true)) {
            vm.positionHolder.value = action
        }
    }
}

/** On resume, the pending action is the selection positionHolder still holds. */
class PendingActionLoader(private val vm: MainVM, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.pendingActionState.value = vm.positionHolder.value
    }
}
