/*
 * Thin holders that wire the data layer together. The asset and releases classes each hand their
 * single suspend load to a coroutine object built around themselves. PreferencesRepository reads
 * and writes two SharedPreferences keys.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import app.remote.RemoteSource

class AssetsSource(val context: Context) {
    suspend fun loadLocalData() = LoadLocalDataCoroutine(this)()
}

class ReleasesRepository(val remote: RemoteSource) {
    suspend fun fetchReleases() = FetchReleasesCoroutine(this)()
}

class ConfigRepository(val remote: RemoteSource)

class PreferencesRepository(val sharedPreferences: SharedPreferences) {
    /**
     * Sound effects count as on while the key has never been written.
     */
    fun getUseSoundEffects() = sharedPreferences.getBoolean(KEY_USE_SOUND_EFFECTS, true)

    /**
     * apply() returns before the value reaches disk, but later reads in this process already see
     * it.
     */
    fun setUseSoundEffects(enabled: Boolean) = sharedPreferences.edit().putBoolean(KEY_USE_SOUND_EFFECTS, enabled).apply()

    fun getTimeInApp() = sharedPreferences.getLong(KEY_TIME_IN_APP, 0L)

    fun setTimeInApp(time: Long) = sharedPreferences.edit().putLong(KEY_TIME_IN_APP, time).apply()

    companion object {
        const val KEY_USE_SOUND_EFFECTS = "KEY_USE_SOUND_EFFECTS"
        const val KEY_TIME_IN_APP = "KEY_TIME_IN_APP"
    }
}

class KeyValueRepository(val preferences: PreferencesRepository)
