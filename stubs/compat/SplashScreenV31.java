// Stand-in for core-splashscreen's API 31 splash screen; installSplashScreen picks the implementation itself.
package compat;

import android.app.Activity;

public final class SplashScreenV31 extends SplashScreenLegacy {
    public SplashScreenV31(Activity activity) {
        super(activity);
    }
}
