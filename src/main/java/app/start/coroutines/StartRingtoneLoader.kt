/*
 * Reads ringtone entries from the local source on the IO dispatcher and turns each one into an
 * idle Ringtone backed by a file in the app's assets, then publishes the list to playbackState.
 * Either way, loading is cleared in uiState. A failure records its errorKind, and a success also
 * records the stored sound-effects preference.
 */
package app.start.coroutines

import android.net.Uri
import com.privarix.ranat_hazina_offline.ui.start.StartVM
import ringtones.Ringtone
import ringtones.RingtoneListState as PlaybackState
import ringtones.RingtoneState as PlaybackStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.data.LoadResult.LoadFailure
import app.data.LoadResult.LoadSuccess
import app.data.ErrorKind
import app.data.KeyValueRepository

suspend fun StartVM.loadRingtones() {
    val localRepo = settings.localSource
    val loadRes = withContext(Dispatchers.IO) {
        localRepo.loadLocalData()
    }
    when (loadRes) {
        is LoadFailure ->
            uiState.update { it.copy(errorKind = loadRes.errorKind, loading = false) }

        is LoadSuccess -> {
            val entries = loadRes.ringtones

            // Each item's position in the loaded list, starting at 0, is passed to Ringtone along
            // with its file name and title.
            val ringList = entries.mapIndexed { i, item ->
                val fileName = item.file
                val uri = Uri.parse("file:///android_asset/ringtones/$fileName")
                Ringtone(
                    PlaybackStatus.IDLE,
                    i,
                    fileName,
                    uri,
                    item.title
                )
            }

            // Defaults to true when the key has never been written.
            val soundEffects =
                (fileSource.repository as KeyValueRepository).preferences.sharedPreferences
                    .getBoolean("KEY_USE_SOUND_EFFECTS", true)

            // An empty list is reported as EMPTY_DATA and leaves playbackState unchanged.
            if (ringList.isEmpty()) {
                uiState.update { it.copy(errorKind = ErrorKind.EMPTY_DATA, loading = false, soundEffects = soundEffects) }
            } else {
                playbackState.update { PlaybackState(ringList) }
                uiState.update { it.copy(errorKind = null, loading = false, soundEffects = soundEffects) }
            }
        }
    }
}

class StartRingtoneLoader(private val vm: StartVM, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.loadRingtones()
}
