/*
 * Drives the consent activity under Robolectric from a real app start: startApp sets up the
 * modules provider and the launcher activity, idles the main looper and returns the intent the
 * launcher started, and most tests build the consent activity from that intent. The tests check
 * the handover from splash to content, the first options page, finishing on back or after
 * accepting, and the state after recreation. waitUntilFinishing polls because the closing delay
 * runs off the main thread, so a single looper idle cannot reach it. The last test nulls Consent's
 * static consent field and catches the process exit to check the restart path.
 */
package com.lorrafen.consent2.ui.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorrafen.consent2.Consent;
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment;
import com.lorrafen.modules.ModulesInitializer;
import com.lorrafen.template.TemplateActivity;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

import consent.ConsentStatus;

@RunWith(RobolectricTestRunner.class)
public class ConsentActivityTest {

    /**
     * The test application; shadowOf(app) records the activities it starts, which is how the
     * launcher's intent is read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app as Android does (modules provider, launcher) and returns the intent the app started. */
    private Intent startApp() {
        // Sets up the modules provider under its authority, as Android would at process start,
        // before any activity runs.
        Robolectric.setupContentProvider(ModulesInitializer.class, "com.lorrafen.art.puzzle.modules");
        Robolectric.buildActivity(TemplateActivity.class).setup();
        // Runs the work the launcher posted, including its startActivity, so the started intent
        // exists before it is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper, and waits for the flow's closing delay, which runs off the main thread. */
    private static void waitUntilFinishing(ConsentActivity activity) throws InterruptedException {
        // At most 50 rounds, each advancing looper time by one second and sleeping 20 ms for the
        // background delay, so it gives up after about one second of real time and the caller's
        // assertion reports the failure.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void appStartOpensTheFlowWithSplashThenFirstPageAndBackFinishesIt() throws Exception {
        Intent intent = startApp();
        // On a first start the launcher is expected to route to the consent activity.
        assertEquals(ConsentActivity.class.getName(), intent.getComponent().getClassName());

        // Only create runs here, so the state before start can be checked: splash visible and
        // content INVISIBLE rather than GONE.
        ActivityController<ConsentActivity> controller = Robolectric.buildActivity(ConsentActivity.class, intent).create();
        ConsentActivity activity = controller.get();
        View splash = activity.findViewById(R.id.easySplash);
        View content = activity.findViewById(R.id.content);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(View.INVISIBLE, content.getVisibility());

        // Completes the lifecycle by hand; one second of looper time is expected to end the splash
        // and show the content with the options page in the container.
        controller.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(page instanceof ConsentEasyOptionsFragment);
        TextView title = page.requireView().findViewById(androidx.media.R.id.title);
        assertEquals(app.getString(R.string.eb_consent_options_title), title.getText().toString());

        // Back on the first page ends the flow with no choice made, so the content is hidden and
        // the consent status is expected to stay UNKNOWN.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntilFinishing(activity);
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(ConsentStatus.UNKNOWN, Consent.Companion.getInstance().getConsentManager().getStatus());
    }

    @Test
    public void acceptingOnTheAdsPageKeepsTheConsentAndClosesTheFlow() throws Exception {
        // setup() runs the whole lifecycle in one call, unlike the step-by-step start in the test
        // above.
        ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class, startApp()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The first positive click moves from the options page to the ads page; the looper idle
        // lets that fragment transaction run before the second click, which accepts.
        activity.findViewById(R.id.positiveAction).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.positiveAction).performClick();
        waitUntilFinishing(activity);
        assertTrue(activity.isFinishing());
        assertEquals(ConsentStatus.ACCEPTED, Consent.Companion.getInstance().getConsentManager().getStatus());
    }

    @Test
    public void recreatedActivitySkipsTheSplashAndKeepsItsPage() {
        ActivityController<ConsentActivity> controller = Robolectric.buildActivity(ConsentActivity.class, startApp()).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment page = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        // recreate saves and restores state; the splash must already be gone and the content
        // visible, and after idling the page is a new options fragment instance with no back stack
        // entry.
        controller.recreate();
        ConsentActivity recreated = controller.get();
        assertEquals(View.GONE, recreated.findViewById(R.id.easySplash).getVisibility());
        assertEquals(View.VISIBLE, recreated.findViewById(R.id.content).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment restored = recreated.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(restored instanceof ConsentEasyOptionsFragment);
        assertTrue(restored != page);
        assertEquals(0, recreated.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void withoutConsentSetUpTheLauncherIsOpenedAgainAndTheProcessEnds() throws Exception {
        // Nulls the static consent field by reflection so the activity is created with no consent
        // set up.
        Field consent = Consent.class.getDeclaredField("consent");
        consent.setAccessible(true);
        consent.set(null, null);
        // The mode extra is set by hand because no launcher intent is used here.
        Intent intent = new Intent(app, ConsentActivity.class).putExtra("mode", ConsentOpenMode.NORMAL);

        // A SecurityManager whose checkExit throws turns System.exit into an exception the test
        // can catch, while the empty checkPermission allows everything else; the previous manager
        // is put back in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Robolectric.buildActivity(ConsentActivity.class, intent).create();
            fail("the process should have exited");
        } catch (SecurityException expected) {
            // The message shows exit was called with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }

        // Before exiting, the process is expected to be killed and the launcher started in a new,
        // cleared task; masking the flags checks those two bits whatever other flags are set.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, launcher.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
