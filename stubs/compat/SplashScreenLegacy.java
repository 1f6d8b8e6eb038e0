// Stand-in for core-splashscreen's installSplashScreen under the names this code calls.
package compat;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

public class SplashScreenLegacy {
    public final Activity activity;

    public SplashScreenLegacy(Activity activity) {
        this.activity = activity;
    }

    public final void install() {
        SplashScreen.installSplashScreen(activity);
    }
}
