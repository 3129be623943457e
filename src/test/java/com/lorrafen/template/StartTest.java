/*
 * Boots the app the way the launcher does and checks, in one pass, what startup leaves behind. The
 * manifest's content providers are created by hand first. Then the launch intent's activity is
 * built through create, start and resume, and the main looper is idled so that work posted to the
 * main thread has run. The checks follow that order: the module registry's context, the Unity
 * activity references, the window's cutout mode and its status bar across a pause and resume, and
 * last the ads manager's startup jobs.
 */
package com.lorrafen.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.WindowManager;

import com.lorrafen.ads.Ads;
import com.lorrafen.ads.AdsManager;
import com.lorrafen.unity.UnityUtils;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import xn.ModuleRegistry;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsWithLauncherActivityModulesAndAds() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof TemplateApplication);
        // Robolectric leaves the manifest's content providers to the host.
        for (ProviderInfo provider : application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // By this point the providers are set up but no activity exists yet, and the registry must
        // already hold the application itself.
        assertSame(application, ModuleRegistry.getInstance().getContext());

        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(TemplateActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<TemplateActivity> controller = Robolectric.buildActivity(TemplateActivity.class, launch).setup();
        ShadowLooper.idleMainLooper();

        TemplateActivity activity = controller.get();
        assertSame(activity, UnityPlayer.currentActivity);
        assertSame(activity, UnityUtils.activity);
        // The game draws into the cutout, and the status bar the player hides on resume shows again.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // Zero after masking means the fullscreen flag, set just before the pause, was cleared
        // once the resumed activity's posted work ran.
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        AdsManager manager = Ads.provider.getInstance(application);
        // Both jobs must already be complete once startup has idled; the trigger is first required
        // to exist so that its completion can be read.
        assertTrue(manager.getInitJob().isCompleted());
        assertNotNull(manager.getAnalyticsController().getModule().getAnrKiller().getTrigger());
        assertTrue(manager.getAnalyticsController().getModule().getAnrKiller().getTrigger().isCompleted());
    }
}
