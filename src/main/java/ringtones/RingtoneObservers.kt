package ringtones

import com.privarix.ranat_hazina_offline.ui.ringtones.RingtonesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** StartVM's ringtones go to the list. */
class ObserveRingtones(private val fragment: RingtonesFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.startViewModel.value.itemsFlow.collect { state ->
            fragment.ringtoneAdapter.items = state.items
        }
}

/** MainVM's storage permission flag goes to the list, whose taps ask for it when missing. */
class ObserveMainState(private val fragment: RingtonesFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.getMainVM().isPlaying.collect { granted ->
        fragment.ringtoneAdapter.storageGranted = granted == true
    }
}
