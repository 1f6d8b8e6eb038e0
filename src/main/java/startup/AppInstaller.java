/*
 * Creates each application-wide dependency once and stores it in a field of BaseApplication, where
 * view models and tests read it, for example app.settings or app.clipboard. One SharedPreferences
 * file named settings backs the preferences repository and the data store. The repository in turn
 * feeds the time-in-app, sound-effects, key-value and file sources. One started Volley queue
 * serves a single RemoteSource for both the config and releases repositories.
 */
package startup;

import ads.ContextHolder;
import ads.InterstitialAd;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.AssetsSource;
import app.data.ConfigRepository;
import app.data.KeyValueRepository;
import app.data.PreferencesRepository;
import app.data.ReleasesRepository;
import app.remote.RemoteSource;
import app.settings.SoundEffectsUseCase;
import app.settings.TimeInAppUseCase;

import base.BaseApplication;

import clipboard.ClipboardHelper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.privarix.ranat_hazina_offline.R;

import data.DataSource;

import datastore.PreferencesDataStore;

import files.FileSource;

import java.io.File;

import media.MediaStoreReader;

import settings.SettingsStore;

/** Builds the object graph Hilt would generate: one of each, sharing one preferences file and one request queue. */
public final class AppInstaller {
    public static void install(BaseApplication app) {
        // MODE_PRIVATE limits the file to this app; the same instance goes to
        // PreferencesRepository and PreferencesDataStore.
        SharedPreferences sharedPreferences = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        PreferencesRepository preferences = new PreferencesRepository(sharedPreferences);
        // Volley.newRequestQueue would ask for the application context, which is not set yet while
        // the base context is attached; this is the queue it builds.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        // start launches the queue's dispatcher threads, so requests from RemoteSource are
        // processed as soon as they are added.
        queue.start();
        // Both URLs come from string resources, and this one RemoteSource is shared by
        // ConfigRepository and ReleasesRepository below.
        RemoteSource remote = new RemoteSource(queue,
                app.getString(R.string.releases_url), app.getString(R.string.config_url));
        app.adSession = new InterstitialAd();
        app.dataSource = new DataSource(app, new ConfigRepository(remote));
        app.timeInAppUseCase = new TimeInAppUseCase(preferences);
        app.settingsStore = new PreferencesDataStore(sharedPreferences);
        app.settings = new SettingsStore(new AssetsSource(app));
        app.mediaStore = new MediaStoreReader();
        app.fileSource = new FileSource(new KeyValueRepository(preferences));
        app.contextHolder = new ContextHolder(app);
        app.soundEffects = new SoundEffectsUseCase(preferences);
        app.clipboard = new ClipboardHelper(new ReleasesRepository(remote));
    }
}
