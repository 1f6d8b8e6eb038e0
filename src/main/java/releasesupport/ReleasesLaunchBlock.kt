package releasesupport

import com.privarix.ranat_hazina_offline.ui.releases.ReleasesFragment
import com.privarix.ranat_hazina_offline.ui.start.StartVM
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import lists.ListLoadState

/** StartVM's releases go to the list. */
class ReleasesLaunchBlock(private val fragment: ReleasesFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = (fragment.startViewModel.value as StartVM).listFlow.collect { state ->
        fragment.releasesAdapter.items = (state as ListLoadState).items
    }
}
