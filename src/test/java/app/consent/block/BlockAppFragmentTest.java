/*
 * Robolectric tests of the app block. The first test shows the block page inside the consent
 * activity and checks its icon, the wipe of the data directory and the close button. The second
 * calls the wipe directly and checks which files, preferences and databases survive it. The
 * helpers create files under the data directory, write a preferences file and test whether its XML
 * exists. The wipe runs off the main thread, so the first test polls for its effect.
 */
package app.consent.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lorrafen.consent2.Consent;
import com.lorrafen.consent2.ui.consent.ConsentActivity;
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

import java.io.File;
import java.io.IOException;

import app.cleanup.StopAppBlockKt;
import app.consent.ConsentManager;
import consent.ConsentStatus;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class BlockAppFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates an empty file under the app's data directory after making its parent folders;
     * createNewFile returns false if the file already exists, and that fails the test.
     */
    private File file(String path) throws IOException {
        File file = new File(app.getDataDir(), path);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        return file;
    }

    /**
     * commit writes synchronously, so the XML file is on disk before the wipe runs.
     */
    private void prefs(String name) {
        app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString("key", "value").commit();
    }

    /**
     * Looks for the XML file that the preferences store writes under shared_prefs.
     */
    private boolean prefsExist(String name) {
        return new File(app.getDataDir(), "shared_prefs/" + name + ".xml").exists();
    }

    @Test
    public void blockScreenShowsTheAppIconWipesTheAppAndItsCloseButtonEndsTheApp() throws Exception {
        Robolectric.setupContentProvider(ModulesInitializer.class, "com.lorrafen.art.puzzle.modules");
        Robolectric.buildActivity(TemplateActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Builds the consent activity from the intent the launcher started, so the block page has
        // a container to appear in.
        ActivityController<ConsentActivity> controller = Robolectric.buildActivity(ConsentActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        // The system's side: the icon the launcher shows for the app, the one its manifest names.
        assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
        Drawable icon = app.getApplicationInfo().loadIcon(app.getPackageManager());
        // Registers this exact drawable as the package icon, so the page's image can be compared
        // by identity with assertSame.
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), icon);
        File kept = file("files/anr_killer.data");
        File agateParams = file("files/agate_params.txt");
        File other = file("files/other.data");

        Consent.Companion.getInstance().getNavigator$puzzle().showBlocked();
        ShadowLooper.idleMainLooper();
        Fragment page = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(page instanceof BlockAppFragment);
        assertSame(icon, ((ImageView) page.requireView().findViewById(R.id.appIcon)).getDrawable());
        // Polls up to 100 times, 20 ms apart, which is about two seconds plus looper time, because
        // the deletion runs on a background dispatcher.
        for (int i = 0; i < 100 && other.exists(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertFalse(other.exists());
        assertTrue(kept.exists());
        // The age gate's parameters stay while the app is blocked.
        assertTrue(agateParams.exists());

        ConsentManager consentManager = Consent.Companion.getInstance().getConsentManager();
        // Consent is accepted just before closing, so the UNKNOWN status read afterwards shows
        // that the close path cleared it.
        consentManager.acceptAll();
        page.requireView().findViewById(R.id.closeButton).performClick();
        // Robolectric records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(ConsentStatus.UNKNOWN, consentManager.getStatus());
    }

    @Test
    public void wipeKeepsTheWhitelistAndTheConsentsUnlessAskedToClearThem() throws Exception {
        Robolectric.setupContentProvider(ModulesInitializer.class, "com.lorrafen.art.puzzle.modules");
        ShadowLooper.idleMainLooper();
        ConsentManager consentManager = Consent.Companion.getInstance().getConsentManager();
        consentManager.acceptAll();
        prefs("com.lorrafen.identification.IDENTIFICATION_SETTINGS");
        prefs("com.lorrafen.consent.APP_BLOCK");
        prefs("other");
        app.openOrCreateDatabase("other.db", Context.MODE_PRIVATE, null).close();
        File[] kept = {file("files/anr_killer.data"), file("files/easystorage/com.lorrafen.consent.CONSENT_SETTINGS_AGATE")};
        File[] removed = {file("files/other.data"), file("files/easystorage/other"), file("files/agate_params.txt"), file("no_backup/other"), new File(app.getCacheDir(), "cached")};
        // The cache entry is only a File object until this call creates it in the existing cache
        // directory.
        assertTrue(removed[4].createNewFile());

        // Calls the suspend function from Java through runBlocking and passes the continuation by
        // hand; with these arguments the consent status is expected to stay ACCEPTED.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> StopAppBlockKt.StopAppBlock(app, false, true, continuation));

        for (File file : kept) {
            assertTrue(file.getPath(), file.exists());
        }
        for (File file : removed) {
            assertFalse(file.getPath(), file.exists());
        }
        assertTrue(prefsExist("com.lorrafen.identification.IDENTIFICATION_SETTINGS"));
        assertTrue(prefsExist("com.lorrafen.consent.CONSENT_SETTINGS_AGATE"));
        assertTrue(prefsExist("com.lorrafen.consent.APP_BLOCK"));
        assertFalse(prefsExist("other"));
        // Every database, other.db included, is expected to be gone.
        assertEquals(0, app.databaseList().length);
        assertEquals(ConsentStatus.ACCEPTED, consentManager.getStatus());
    }
}
