package app.settings

import app.data.PreferencesRepository

class TimeInAppUseCase(
    private val preferencesRepository: PreferencesRepository
) {
    /**
     * Updates the time spent in the app by adding the given time to the current value and returns the updated value.
     * If the given time is negative, resets the time to zero.
     *
     * @param newTimeInApp The time spent in the app.
     * @return The updated time spent in the app.
     */
    suspend fun updateTimeInApp(newTimeInApp: Long): Long {
        // A negative value resets the total instead of subtracting; for example, stored 120 plus
        // 30 gives 150, while -5 gives 0.
        if (newTimeInApp < 0) {
            preferencesRepository.setTimeInApp(0L)
        } else {
            val currentTimeInApp = preferencesRepository.getTimeInApp()
            preferencesRepository.setTimeInApp(currentTimeInApp + newTimeInApp)
        }
        // Reads the value back, so the caller gets what was stored.
        return preferencesRepository.getTimeInApp()
    }
}
