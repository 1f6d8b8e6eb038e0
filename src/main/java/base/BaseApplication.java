/*
 * The application object serves as a holder of shared instances: its public fields are what
 * ViewModelFactories reads when it builds MainVM and StartVM.
 */
package base;

import ads.ContextHolder;
import ads.InterstitialAd;

import android.app.Application;
import android.content.Context;

import app.settings.SoundEffectsUseCase;
import app.settings.TimeInAppUseCase;

import clipboard.ClipboardHelper;

import data.DataSource;

import datastore.PreferencesDataStore;

import files.FileSource;

import media.MediaStoreReader;

import settings.SettingsStore;

/** Holds the app's singletons, which startup.AppInstaller builds once the base context is attached. */
public class BaseApplication extends Application {
    public InterstitialAd adSession;
    public DataSource dataSource;
    public TimeInAppUseCase timeInAppUseCase;
    public PreferencesDataStore settingsStore;
    public SettingsStore settings;
    public MediaStoreReader mediaStore;
    public FileSource fileSource;
    public ContextHolder contextHolder;
    public SoundEffectsUseCase soundEffects;
    public ClipboardHelper clipboard;

    /**
     * Exposes the protected attachBaseContext so code outside the class can attach the base
     * context. The application's Context methods delegate to this base, so they fail until it is
     * attached. A second call throws, since ContextWrapper accepts a base only once.
     */
    public final void attachContext(Context context) {
        super.attachBaseContext(context);
    }
}
