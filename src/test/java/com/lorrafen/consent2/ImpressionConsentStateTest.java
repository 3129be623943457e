/*
 * Captures the analytics logger's messages through an in-memory handler, then starts the app and
 * the consent activity. It checks the text logged for the first consent page impression after CCPA
 * was set to rejected while GDPR consent was never given.
 */
package com.lorrafen.consent2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.lorrafen.analytics.Analytics;
import com.lorrafen.consent2.ui.consent.ConsentActivity;
import com.lorrafen.modules.ModulesInitializer;
import com.lorrafen.template.TemplateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import ccpa.CcpaState;

/** The consent analytics writers put the GDPR and CCPA states on each page impression. */
@RunWith(RobolectricTestRunner.class)
public class ImpressionConsentStateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> sent = new ArrayList<>();
    /**
     * Collects the message of each published record; the logger passes on records only at its
     * level, which the test raises to ALL.
     */
    private final Handler handler = new Handler() {
        @Override public void publish(LogRecord record) { sent.add(record.getMessage()); }
        @Override public void flush() { }
        @Override public void close() { }
    };

    @After
    public void tearDown() {
        // Removes the handler and sets the level back to null, so the logger inherits its parent's
        // level again and other tests see it as before.
        Analytics.INSTANCE.getLogger().removeHandler(handler);
        Analytics.INSTANCE.getLogger().setLevel(null);
    }

    @Test
    public void firstPageImpressionCarriesTheConsentStates() {
        Analytics.INSTANCE.getLogger().setLevel(Level.ALL);
        Analytics.INSTANCE.getLogger().addHandler(handler);
        Robolectric.setupContentProvider(ModulesInitializer.class, "com.lorrafen.art.puzzle.modules");
        Robolectric.buildActivity(TemplateActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Set before the consent activity is built, so the first impression already reports the
        // rejected CCPA state.
        Consent.Companion.getInstance().getConsentManager().getCcpaConsent().update(CcpaState.REJECTED);

        Robolectric.buildActivity(ConsentActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The whole message list goes into the failure text, so a failure shows what was logged.
        assertTrue(sent.toString(), sent.contains(
                "[Analytics] gdpr_terms_options_impression{consent_gdpr_state=unknown, consent_ccpa_state=rejected}"));
    }
}
