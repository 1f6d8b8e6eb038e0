/*
 * Keeps the ringtone dialog in step with the ringtones view model. Each Ringtone emitted by its UI
 * state flow retitles the dialog and installs a new save listener, so the last listener set acts
 * on the latest ringtone.
 */
package app.ui.listeners

import com.privarix.ranat_hazina_offline.ui.ringtones.dialog.RingtoneDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ringtones.Ringtone

/** The chosen ringtone gives the dialog its title and its save button. */
class ObserveDialogState(private val fragment: RingtoneDialogFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Values that are not a Ringtone leave the title and the save button as they were.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.ringtonesViewModel.value.uiStateFlow.collect { ringtone ->
            if (ringtone is Ringtone) {
                fragment.getBinding().titleView.text = ringtone.title
                fragment.getBinding().saveButton.setOnClickListener(RingtoneSaveClickListener(fragment, ringtone))
            }
        }
}
