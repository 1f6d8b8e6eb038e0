// Stand-in for the settings DataStore; reads the app's SharedPreferences.
package datastore;

import android.content.SharedPreferences;

public final class PreferencesDataStore {
    public final SharedPreferences preferences;

    public PreferencesDataStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
