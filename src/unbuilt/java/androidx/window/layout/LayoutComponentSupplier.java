/*
 * Defers building one of three components until invoke() runs: a window layout lookup, a fully
 * wired AdsManager, or a controller from a ServiceGraph. The AdsManager branch builds the
 * AdsManager and the new AdStats, AdsSettings, ConnectionMonitor and limiter objects it needs
 * again on every call. It takes its other dependencies from Companion getInstance() lookups.
 */
package androidx.window.layout;

import android.app.Application;

import com.lorrafen.ads.AdsComponent;

import abtest.AbTestManager;
import analytics.Analytics;
import analytics.EventLogger;
import attribution.AttributionService;
import config.ConfigModule;
import config.ConfigProvider;
import consent.ConsentManager;
import functions.NoArgFunction;
import identification.IdentificationApi;
import limits.CombinedLimiter;
import limits.DefaultLimiter;
import limits.SettingsLimiter;
import manager.AdsManager;
import modules.ServiceGraph;
import network.ConnectionMonitor;
import privacy.PrivacyManager;
import revenue.RevenueTracker;
import sessions.SessionManager;
import settings.AdsSettings;
import singleton.SingletonHolder;
import stats.AdStats;
import tracking.ActivityTracker;
import tracking.TrackingComponents;

public final class LayoutComponentSupplier implements NoArgFunction {

    // Chooses which captured call invoke() performs.
    public final int selector;

    public final Object target;

    public LayoutComponentSupplier(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return SafeWindowLayoutComponentProvider.c((SafeWindowLayoutComponentProvider) target);
            case 1:
                AdsComponent component = (AdsComponent) target;
                // A new AdStats is created on each invoke and is handed only to this AdsManager.
                AdStats adStats = new AdStats();
                Application application = component.application;
                // The manager and the SettingsLimiter receive this same AdsSettings instance, so
                // both read one settings object.
                AdsSettings settings = new AdsSettings(application);
                // Every tracking dependency comes from this one holder, and getInstance() is
                // called again for each one instead of being kept in a local.
                SingletonHolder trackingHolder = ActivityTracker.Companion;
                // The argument order must match the AdsManager constructor exactly. The
                // ConnectionMonitor takes the holder's app lifecycle, and limits combine a
                // settings-backed limiter with a default one.
                AdsManager adsManager = new AdsManager(application, settings, IdentificationApi.Companion.getInstance(application), new ConnectionMonitor(application, ((TrackingComponents) trackingHolder.getInstance()).getAppLifecycle()), ((TrackingComponents) trackingHolder.getInstance()).getActivityMonitor(), ((TrackingComponents) trackingHolder.getInstance()).getAppLifecycle(), ((TrackingComponents) trackingHolder.getInstance()).getSessionMonitor(), (EventLogger) Analytics.Companion.getInstance(), PrivacyManager.Companion.getInstance(), AbTestManager.Companion.getInstance(), adStats, (ConfigProvider) ConfigModule.Companion.getInstance(), RevenueTracker.Companion.getInstance(), new CombinedLimiter(new SettingsLimiter(settings), new DefaultLimiter()), SessionManager.Companion.getInstance(), ((TrackingComponents) trackingHolder.getInstance()).getConnectivityMonitor(), AttributionService.FACTORY.getInstance(), ConsentManager.Companion.getInstance(), ((TrackingComponents) trackingHolder.getInstance()).getStabilityMonitor());
                return adsManager;
            default:
                return ((ServiceGraph) target).createController();
        }
    }
}
