/*
 * Tests the static MetricsPlugin entry points against the metrics manager and storage of a freshly
 * started app. startApp nulls the component's static instance, sets up every content provider the
 * package declares and the launch activity, then hooks a recording handler onto the metrics logger
 * and fetches the manager and its storage; stopLogs undoes the logger changes. Registration takes
 * a JSON array of key and type pairs, values are passed as strings and parsed for the metric's
 * type, and failures show only as log records, which the tests match by level and message.
 * assertStored compares the stored JSON as parsed trees, so spacing does not matter but order
 * does.
 */
package com.lorrafen.metrics.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.gson.JsonParser;
import com.lorrafen.template.TemplateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import on.ProductMetricsComponent;
import on.ProductMetricsManager;
import on.ProductMetricsStorage;
import qn.Logs;
import sn.MetricDouble;
import sn.MetricInt;
import sn.MetricString;
import tn.MetricKey;

@RunWith(RobolectricTestRunner.class)
public class MetricsPluginTest {

    /**
     * An int metric and a double metric as one registration array.
     */
    private static final String TWO = "[{\"key\":\"levels\",\"type\":\"int\"},{\"key\":\"spent\",\"type\":\"double\"}]";

    private final List<String> logs = new ArrayList<>();
    private final Handler handler = new Handler() {
        // Records the level name, a space and the message, the form the assertions match.
        @Override public void publish(LogRecord record) { logs.add(record.getLevel() + " " + record.getMessage()); }
        @Override public void flush() {}
        @Override public void close() {}
    };
    private Application application;
    private ProductMetricsManager manager;
    private ProductMetricsStorage storage;

    @Before
    public void startApp() throws Exception {
        // One component per app: each test's app gets its own.
        Field instance = ProductMetricsComponent.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        application = RuntimeEnvironment.getApplication();
        // Sets up each provider the package declares by class name and authority, as Android would
        // at start, before the launch activity runs.
        for (ProviderInfo provider : application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Robolectric.buildActivity(TemplateActivity.class, launch).setup();
        ShadowLooper.idleMainLooper();
        Logger logger = Logs.INSTANCE.getLog().getLogger();
        logger.setLevel(Level.ALL);
        // Parent handlers are turned off so records reach only this handler; stopLogs restores
        // both settings.
        logger.setUseParentHandlers(false);
        logger.addHandler(handler);
        manager = ProductMetricsComponent.get().getManager();
        storage = manager.getStorage();
    }

    @After
    public void stopLogs() {
        Logs.INSTANCE.getLog().getLogger().removeHandler(handler);
        Logs.INSTANCE.getLog().getLogger().setLevel(null);
        Logs.INSTANCE.getLog().getLogger().setUseParentHandlers(true);
    }

    private void assertStored(String json) {
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(storage.getStore().get()));
    }

    private int levels() {
        // Throws if levels is not registered as an int.
        return ((MetricInt) storage.find("levels")).getValue();
    }

    private double spent() {
        return ((MetricDouble) storage.find("spent")).getValue();
    }

    @Test
    public void registerStoresNewKeysOnceAndSurvivesRestart() {
        MetricsPlugin.RegisterMetrics(TWO);
        MetricsPlugin.IncMetric("levels", "3");
        // Retypes levels as double and adds mode; only the new key is expected to be added, with
        // levels kept as an int holding 3.
        MetricsPlugin.RegisterMetrics("[{\"key\":\"levels\",\"type\":\"double\"},{\"key\":\"mode\",\"type\":\"string\"}]");

        assertStored("[{\"key\":\"levels\",\"type\":\"int\"},{\"key\":\"spent\",\"type\":\"double\"},{\"key\":\"mode\",\"type\":\"string\"}]");
        assertEquals(3, levels());
        assertTrue(storage.getValues().contains("mode"));

        // A new manager on the same application reads the saved store, so registrations and values
        // survive a restart.
        ProductMetricsStorage restarted = new ProductMetricsManager(application).getStorage();
        assertEquals(3, ((MetricInt) restarted.find("levels")).getValue());
        assertTrue(restarted.find("mode") instanceof MetricString);

        // Registering only known keys adds nothing and logs at INFO.
        MetricsPlugin.RegisterMetrics(TWO);
        assertTrue(logs.contains("INFO No new product metrics passed"));
    }

    @Test
    public void invalidJsonIsLoggedAndStillSaved() {
        MetricsPlugin.RegisterMetrics(TWO);
        // Reset drops levels from the values; it is expected back in them after the two failed
        // registrations below.
        MetricsPlugin.ResetMetrics();
        assertFalse(storage.getValues().contains("levels"));

        MetricsPlugin.RegisterMetrics("[{\"key\":");
        // Valid JSON, but long is not an accepted type, so it is logged as invalid and x is never
        // stored.
        MetricsPlugin.RegisterMetrics("[{\"key\":\"x\",\"type\":\"long\"}]");

        assertTrue(logs.contains("SEVERE Invalid JSON with metrics from product: [{\"key\":"));
        assertTrue(logs.contains("SEVERE Invalid JSON with metrics from product: [{\"key\":\"x\",\"type\":\"long\"}]"));
        assertTrue(storage.getValues().contains("levels"));
        assertNull(storage.find("x"));
    }

    @Test
    public void incAddsToNumbersAndReplacesStrings() {
        MetricsPlugin.RegisterMetrics("[{\"key\":\"levels\",\"type\":\"int\"},{\"key\":\"spent\",\"type\":\"double\"},{\"key\":\"mode\",\"type\":\"string\"}]");
        MetricsPlugin.IncMetric("levels", "2");
        // 2.5 cannot be added to an int, so levels stays 2 and a SEVERE record is logged; doubles
        // add, 2.5 + 1 = 3.5, and strings replace, leaving hard.
        MetricsPlugin.IncMetric("levels", "2.5");
        MetricsPlugin.IncMetric("spent", "2.5");
        MetricsPlugin.IncMetric("spent", "1");
        MetricsPlugin.IncMetric("mode", "easy");
        MetricsPlugin.IncMetric("mode", "hard");
        MetricsPlugin.IncMetric("unknown", "1");

        assertEquals(2, levels());
        assertEquals(3.5, spent(), 0.0);
        assertEquals("hard", ((MetricString) storage.find("mode")).getValue());
        assertTrue(logs.contains("SEVERE Failed to increment metric levels"));
    }

    @Test
    public void setParsesForTheMetricsType() {
        MetricsPlugin.RegisterMetrics(TWO);
        MetricsPlugin.SetMetric("levels", "7");
        MetricsPlugin.SetMetric("spent", "2.25");
        // seven does not parse as an int, so levels keeps 7 and a SEVERE record is logged.
        MetricsPlugin.SetMetric("levels", "seven");

        assertEquals(7, levels());
        assertEquals(2.25, spent(), 0.0);
        assertTrue(logs.contains("SEVERE Failed to set metric value: levels, seven"));
    }

    @Test
    public void incAndSetAreSkippedWhileTriggersAreDisabled() {
        MetricsPlugin.RegisterMetrics(TWO);
        // With the trigger state disabled, inc and set leave both metrics at their initial zero.
        manager.getTriggerState().setEnabled(false);
        MetricsPlugin.IncMetric("levels", "2");
        MetricsPlugin.SetMetric("spent", "2.5");

        assertEquals(0, levels());
        assertEquals(0.0, spent(), 0.0);
    }

    @Test
    public void unregisterDropsTheKnownKeyOnly() {
        MetricsPlugin.RegisterMetrics(TWO);
        MetricsPlugin.IncMetric("levels", "2");
        MetricsPlugin.UnregisterMetric("levels");
        // Unregistering drops the key from the store, the values and the trigger registry; an
        // unknown key only logs at INFO.
        MetricsPlugin.UnregisterMetric("unknown");

        assertStored("[{\"key\":\"spent\",\"type\":\"double\"}]");
        assertNull(storage.find("levels"));
        assertFalse(storage.getValues().contains("levels"));
        assertFalse(manager.triggerRegistry().containsKey(new MetricKey.Product("levels")));
        assertTrue(manager.triggerRegistry().containsKey(new MetricKey.Product("spent")));
        assertTrue(logs.contains("INFO Metric unknown not found"));
    }

    @Test
    public void updateConfigSendsTheTriggerValuesUnlessDisabled() {
        MetricsPlugin.RegisterMetrics(TWO);
        MetricsPlugin.IncMetric("levels", "4");
        // Idling lets the update finish; it logs the trigger values, levels 4 and spent 0.0. After
        // configEnabled is set false the second call is skipped and logged, so exactly one update
        // line appears.
        MetricsPlugin.UpdateConfig();
        ShadowLooper.idleMainLooper();
        manager.getConfigEnabled().set(false);
        MetricsPlugin.UpdateConfig();
        ShadowLooper.idleMainLooper();

        assertTrue(logs.contains("INFO [ConfigTrigger] [Product] config update: {\"triggered\":[\"product\"],\"levels\":4,\"spent\":0.0}"));
        assertTrue(logs.contains("INFO [ConfigTrigger] [Product] product trigger config finished: NO_ERRORS"));
        assertTrue(logs.contains("INFO [ConfigTrigger] Skip update config from product: Disabled"));
        assertEquals(1, logs.stream().filter(it -> it.contains("config update:")).count());
    }

    @Test
    public void resetKeepsTheMetricsAtTheirInitialValues() {
        MetricsPlugin.RegisterMetrics(TWO);
        MetricsPlugin.IncMetric("levels", "2");
        MetricsPlugin.SetMetric("spent", "1.5");
        // Reset returns the values to 0 and 0.0 but keeps the stored registration unchanged.
        MetricsPlugin.ResetMetrics();

        assertEquals(0, levels());
        assertEquals(0.0, spent(), 0.0);
        assertStored(TWO);
    }
}
