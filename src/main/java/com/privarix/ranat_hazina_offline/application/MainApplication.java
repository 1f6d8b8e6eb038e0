/*
 * Application class that, when Android attaches the base context, first passes it to the base
 * class and then runs the app installer on this application.
 */
package com.privarix.ranat_hazina_offline.application;

import android.content.Context;

import base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

import startup.AppInstaller;

public final class MainApplication extends BaseApplication {
    @Override
    public final void attachBaseContext(Context context) {
        // The context is handed to the base class before the installer runs, so the installer sees
        // an application whose context is already attached.
        Intrinsics.checkNotNullParameter(context, "context");
        attachContext(context);
        AppInstaller.install(this);
    }
}
