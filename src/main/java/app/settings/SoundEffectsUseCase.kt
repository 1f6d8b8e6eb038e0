package app.settings

import app.data.PreferencesRepository

class SoundEffectsUseCase(
    private val preferencesRepository: PreferencesRepository
) {
    /**
     * Enables or disables sound effects based on the given `enabled` parameter.
     *
     * @param enabled `true` to enable sound effects, `false` to disable them.
     *
     * @return The current state of the sound effects setting.
     */
    suspend fun setSoundEffects(enabled: Boolean): Boolean {
        preferencesRepository.setUseSoundEffects(enabled)
        // Returns the stored value rather than the argument, so callers see the persisted setting.
        return preferencesRepository.getUseSoundEffects()
    }
}
