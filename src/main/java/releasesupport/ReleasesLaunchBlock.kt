/*
 * Collects listFlow for as long as the calling coroutine runs. Each emitted state's items go to
 * the releases adapter, which redraws its rows.
 */
package releasesupport

import com.privarix.ranat_hazina_offline.ui.releases.ReleasesFragment
import kotlinx.coroutines.CoroutineScope

/** StartVM's releases go to the list. */
class ReleasesLaunchBlock(private val fragment: ReleasesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.startViewModel.value.listFlow.collect { state ->
        fragment.releasesAdapter.items = state.items
    }
}
