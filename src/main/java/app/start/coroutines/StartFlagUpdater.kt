/*
 * Saves the sound-effects flag and copies the value setSoundEffects returns into uiState.
 */
package app.start.coroutines

import com.privarix.ranat_hazina_offline.ui.start.StartVM
import kotlinx.coroutines.flow.update

suspend fun StartVM.updateSoundEffectsFlag(flag: Boolean) {
    val enabled = soundEffects.setSoundEffects(flag)
    uiState.update { it.copy(soundEffects = enabled) }
}
