/*
 * Loads the release list off the main thread and publishes the result. A failure sets uiState's
 * error and clears isReady. On success, only online apps not denied for the device's network
 * country are kept; if any remain, the screen is marked ready and listState is filled.
 */
package app.start.coroutines

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import ads.ContextHolder
import com.privarix.ranat_hazina_offline.ui.start.StartVM
import lists.ListLoadState as ListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.data.ErrorResult
import app.data.SuccessResult
import app.data.ReleasesRepository

suspend fun StartVM.handleReleases() {
    // The cast throws ClassCastException if clipboard.repository is not a ReleasesRepository.
    val releasesRepo = clipboard.repository as ReleasesRepository
    val releasesRes = withContext(Dispatchers.IO) {
        releasesRepo.fetchReleases()
    }
    when (releasesRes) {
        is ErrorResult -> uiState.update { it.copy(error = releasesRes.error, isReady = false) }
        is SuccessResult -> {
            val appList = releasesRes.data
            // For example, with code "de", an online app whose denyCountry is "de,fr" is dropped,
            // while one with an empty denyCountry is kept.
            val countryCode = getNetworkCountryIso(contextHolder)
            // Keep only flagged apps whose country list doesn't contain the network country
            val filteredList = appList.filter { app ->
                app.isOnline && (
                        TextUtils.isEmpty(countryCode) ||
                                TextUtils.isEmpty(app.denyCountry) ||
                                !app.denyCountry.contains(countryCode)
                        )
            }
            // An empty result leaves listState untouched and isReady false, without setting an
            // error.
            val isValidList = filteredList.isNotEmpty()
            if (isValidList) {
                uiState.update { it.copy(error = null, isReady = true) }
                listState.update { ListState(filteredList) }
            } else
                uiState.update { it.copy(error = null, isReady = false) }
        }
    }
}

private fun getNetworkCountryIso(contextHolder: ContextHolder): String {
    val systemService = contextHolder.context.getSystemService(Context.TELEPHONY_SERVICE)
    // networkCountryIso is a lowercase ISO country code for the current network, and it can be
    // empty when no network is registered.
    return (systemService as TelephonyManager).networkCountryIso
}

class StartReleaseHandler(private val vm: StartVM, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.handleReleases()
}
