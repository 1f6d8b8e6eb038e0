package base;

import android.app.Application;
import android.content.Context;

import app.settings.SoundEffectsUseCase;
import app.settings.TimeInAppUseCase;

import clipboard.ClipboardHelper;

import com.google.android.gms.internal.ads.ef1;
import com.google.android.gms.internal.ads.wj;
import com.google.protobuf.i1_2;

import data.DataSource;

import files.FileSource;

import media.MediaStoreReader;

import settings.SettingsStore;

/** Holds the app's singletons, which startup.AppInstaller builds once the base context is attached. */
public class BaseApplication extends Application {
    public wj adSession;
    public DataSource dataSource;
    public TimeInAppUseCase timeInAppUseCase;
    public i1_2 settingsStore;
    public SettingsStore settings;
    public MediaStoreReader mediaStore;
    public FileSource fileSource;
    public ef1 playerHelper;
    public SoundEffectsUseCase soundEffects;
    public ClipboardHelper clipboard;

    public final void attachContext(Context context) {
        super.attachBaseContext(context);
    }
}
