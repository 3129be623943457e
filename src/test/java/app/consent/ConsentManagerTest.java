/*
 * Robolectric test of the consent manager across simulated process starts. startProcess installs
 * the modules provider, launches the template activity and drains the main looper, then returns
 * the activity the app opened. The test checks that the first start opens the consent activity,
 * and that saved purpose and legitimate-interest choices survive a second start in a new manager.
 * It also checks how the status follows acceptAll, an all-false save and clear.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorrafen.consent2.Consent;
import com.lorrafen.consent2.ui.consent.ConsentActivity;
import com.lorrafen.modules.ModulesInitializer;
import com.lorrafen.template.TemplateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import consent.ConsentStatus;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A process start: the modules provider, then the launcher; returns the activity the app started. */
    private Intent startProcess() {
        // The provider is set up first, as at a real process start, and only then is the launcher
        // activity built.
        Robolectric.setupContentProvider(ModulesInitializer.class, "com.lorrafen.art.puzzle.modules");
        Robolectric.buildActivity(TemplateActivity.class).setup();
        // Drains queued main-thread work so an activity started by the launcher is recorded before
        // getNextStartedActivity reads it.
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void choicesAreKeptAcrossStartsAndTheFlowOpensOnlyUntilTheyAreMade() {
        assertEquals(ConsentActivity.class.getName(), startProcess().getComponent().getClassName());
        ConsentManager manager = Consent.Companion.getInstance().getConsentManager();
        assertEquals(ConsentFlowResult.CONSENT_REQUIRED, manager.flowResult());

        // Purpose 1 on, purpose 2 off and legitimate interest 2 on is a mix, so the status is
        // expected to be PARTIAL and the flow no longer needs to open.
        manager.save(Map.of(1, true, 2, false), Map.of(2, true));
        assertEquals(ConsentStatus.PARTIAL, manager.getStatus());
        assertEquals(ConsentFlowResult.FINISH, manager.flowResult());

        // A null here means the second start opened no activity, because the choices were already
        // made.
        assertNull(startProcess());
        ConsentManager restarted = Consent.Companion.getInstance().getConsentManager();
        // A different manager object with the same values shows the choices were read back rather
        // than kept by the first object.
        assertNotSame(manager, restarted);
        assertEquals(ConsentStatus.PARTIAL, restarted.getStatus());
        assertEquals(Map.of(1, true, 2, false), restarted.getPurposeConsents());
        assertEquals(Map.of(2, true), restarted.getLegitimateInterests());

        restarted.acceptAll();
        assertEquals(ConsentStatus.ACCEPTED, restarted.getStatus());
        assertEquals(Map.of(1, true, 2, true), restarted.getPurposeConsents());

        // Every purpose false with no legitimate interests is expected to read as REJECTED.
        restarted.save(Map.of(1, false, 2, false), Map.of());
        assertEquals(ConsentStatus.REJECTED, restarted.getStatus());

        // After clear, the status, the purpose map and the flow result all return to their
        // first-start values.
        restarted.clear();
        assertEquals(ConsentStatus.UNKNOWN, restarted.getStatus());
        assertEquals(Map.of(), restarted.getPurposeConsents());
        assertEquals(ConsentFlowResult.CONSENT_REQUIRED, restarted.flowResult());
    }
}
