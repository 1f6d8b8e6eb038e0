// Stand-in for a settings store (a proto DataStore in the original); reads the app's SharedPreferences.
package com.google.protobuf;

import android.content.SharedPreferences;

public final class i1_2 {
    public final SharedPreferences preferences;

    public i1_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
