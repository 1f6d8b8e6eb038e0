package com.privarix.ranat_hazina_offline;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privarix.ranat_hazina_offline.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.JsonFileServer;

/** Starts the app as its launcher does, with the stub server on the port the string resources name. */
public final class TestSupport {
    public static final File SERVER_DATA = new File("stubs/server/data");

    public static HttpServer startServer(File folder) throws Exception {
        return JsonFileServer.start(8765, folder);
    }

    /** Every sound the tests play lasts 20 s. */
    public static ActivityController<MainActivity> launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static MainActivity startApp() {
        return launch().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a suspend call off the main thread while the main looper runs, and returns its result. */
    public static Object await(Function2 call) throws InterruptedException {
        Deferred deferred = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, call);
        waitFor(deferred::isCompleted);
        return deferred.getCompleted();
    }

    /** Runs the main looper until the condition holds; Volley and IO work happen on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
