/*
 * Application class that starts the ads provider from the SDK initialization hook. As soon as a
 * base context is attached, it sets three loggers to either every level or none, as LogConfig
 * decides.
 */
package com.lorrafen.template;

import android.content.Context;

import com.lorrafen.ads.Ads;

import java.util.logging.Level;

import app.BaseApplication;
import applog.AppLogger;
import config.LogConfig;
import corelog.CoreLogger;
import modulelog.ModuleLogger;

public class TemplateApplication extends BaseApplication {

    @Override
    public final void initializeSdk() {
        Ads.provider.getInstance(this);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // One level goes to all three loggers, so logging is all or nothing.
        final boolean isLogs = LogConfig.isEnabled(base);

        Level logLevel;
        if (isLogs) {
            logLevel = Level.ALL;
        } else {
            logLevel = Level.OFF;
        }

        CoreLogger.INSTANCE.setLevel(logLevel);
        AppLogger.INSTANCE.setLevel(logLevel);
        ModuleLogger.INSTANCE.setLevel(logLevel);
    }
}
