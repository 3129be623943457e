/*
 * Exercises the static methods the game calls on the Java side, each test starting the app as the
 * launcher does: content providers are set up by hand, then the launch activity is built and the
 * main looper idled. Replies to the game are read from standard output, where unityMessages
 * captures the lines starting with UnitySendMessage while a call and the main looper run.
 * Permission dialogs are answered by answer, which hands the activity a result as the system
 * would. Tests that change Build.VERSION.SDK_INT put it back to 35 in a finally block. The restart
 * test runs the launcher in a child JVM because that call ends the process.
 */
package com.lorrafen.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.LocaleList;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

import com.lorrafen.core.CoreUnityUtils;
import com.lorrafen.template.TemplateActivity;
import com.lorrafen.unity.UnityUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** The game's calls into Java, made after the app starts as the start command starts it. */
@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Providers come first because Robolectric does not create them. The activity is then taken
     * through setup and the main looper idled, so work posted during startup has run before the
     * test reads anything.
     */
    private ActivityController<TemplateActivity> start(Intent intent) throws Exception {
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        ActivityController<TemplateActivity> controller = Robolectric.buildActivity(TemplateActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private TemplateActivity start() throws Exception {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    /** What the game receives through UnitySendMessage while the call and the main thread run. */
    private static String unityMessages(Runnable call) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped for an in-memory stream with autoflush. The finally block
        // always restores it, even when the call throws, so later output is not swallowed.
        System.setOut(new PrintStream(printed, true));
        try {
            call.run();
            // Idling inside the capture also catches messages the call posts to the main thread,
            // not only the ones it sends at once.
            ShadowLooper.idleMainLooper();
        } finally {
            System.setOut(out);
        }
        // Only the UnitySendMessage lines are kept, joined by newlines; an empty string means the
        // game received nothing.
        return printed.toString().lines().filter(line -> line.startsWith("UnitySendMessage")).collect(Collectors.joining("\n"));
    }

    private static String permissionResult(String permission, boolean granted) {
        // Compared as a whole string, so key order matters: for CAMERA refused, the payload after
        // the dispatcher and method names is
        // {"result":false,"permission":"android.permission.CAMERA"}.
        return "UnitySendMessage MessageDispatcher EPermissionRequestResult {\"result\":" + granted + ",\"permission\":\"" + permission + "\"}";
    }

    /** The permission dialog's answer, as the system hands it back to the activity. */
    private static void answer(Activity activity, boolean granted) {
        // Answers only the last request, and with a single result, which fits the one-permission
        // requests these tests make.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The who key with the requestPermissions prefix is how Activity routes a result to
        // onRequestPermissionsResult rather than to onActivityResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
    }

    @Test
    public void deviceAndDisplayInfo() throws Exception {
        // Set before start so that the install date the app reads is a known value, 1234 ms.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = 1234L;
        start();
        assertEquals("320x470", UnityUtils.GetScreenResolution());
        assertEquals(1.0f, EasyUtils.GetDeviceScale(), 0f);
        assertFalse(EasyUtils.GetIsDarkMode());
        assertEquals(1234L, EasyUtils.GetInstallDate());
        assertEquals(34, EasyUtils.GetTargetSdk());
        // With a device scale of 1.0, 10 points convert to 10 pixels.
        assertEquals(10, CoreUnityUtils.PointsToPixels(10));
    }

    @Test
    public void preferredLanguagesListEachLocaleInOrder() throws Exception {
        start();
        Configuration config = app.getResources().getConfiguration();
        // The locales change after start, through the application's resources, so the call must
        // read the current configuration rather than one captured at launch.
        config.setLocales(LocaleList.forLanguageTags("fr-FR,zh-Hant-TW"));
        app.getResources().updateConfiguration(config, null);

        JSONArray languages = new JSONObject(EasyUtils.GetPreferredLanguages()).getJSONArray("Languages");
        assertEquals(2, languages.length());
        assertEquals("fr", languages.getJSONObject(0).getString("Code"));
        assertEquals("FR", languages.getJSONObject(0).getString("Country"));
        assertEquals("Hant", languages.getJSONObject(1).getString("Script"));
        assertEquals("", languages.getJSONObject(1).getString("Variant"));
        assertEquals("fr-FR,zh-Hant-TW", EasyUtils.GetPreferredLanguagesObsolete());
    }

    @Test
    public void keyboardHeightComesFromInsetsAndTheStatusBarRestoreStillRuns() throws Exception {
        ActivityController<TemplateActivity> controller = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Window window = controller.get().getWindow();
        assertEquals(24, EasyUtils.GetStatusBarHeight());
        assertEquals(24, CoreUnityUtils.GetStatusBarHeight());
        // Red is set while the activity is resumed, and the pause records it. Blue, set after the
        // pause, is what the restore later overwrites.
        window.setStatusBarColor(Color.RED);
        // Before the first pause there is nothing saved to put back, so the colour set at start stays.
        window.getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(Color.RED, window.getStatusBarColor());
        controller.pause();
        window.setStatusBarColor(Color.BLUE);

        // The first call's value is not used; idling afterwards lets anything it posts to the main
        // thread run before the insets are dispatched.
        CoreUnityUtils.GetKeyboardHeight();
        ShadowLooper.idleMainLooper();
        window.getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 300)).build());

        // The height is the bottom of the IME inset given above, 300. The check below shows that
        // the same single dispatch also reached the activity's own listener.
        assertEquals(300, CoreUnityUtils.GetKeyboardHeight());
        // TemplateActivity's listener on the decor view put back the colour saved on pause.
        assertEquals(Color.RED, window.getStatusBarColor());
    }

    @Test
    public void statusBarStyleDarkOrLight() throws Exception {
        TemplateActivity activity = start();
        Window window = activity.getWindow();
        EasyUtils.SetStatusBarStyle(true);
        // Passing true leaves the light status bar appearance off; passing false turns it on.
        assertFalse(WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars());
        EasyUtils.SetStatusBarStyle(false);
        assertTrue(WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars());

        // Below API 35 the colour is set too; a solid one stops the window drawing under the bar.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 34);
        try {
            EasyUtils.SetStatusBarStyle(activity, true, Color.RED);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(Color.RED, window.getStatusBarColor());
        // Besides the colour, the layout-no-limits flag must be clear and the navigation bar's
        // contrast enforcement must be off.
        assertEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        assertFalse(window.isNavigationBarContrastEnforced());
    }

    @Test
    public void permissionResultReachesUnity() throws Exception {
        TemplateActivity activity = start();
        // Asking for a permission not yet granted opens the dialog, and nothing is sent to the
        // game until the dialog is answered.
        assertEquals("", unityMessages(() -> EasyUtils.RequestPermission(CAMERA)));
        assertEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(permissionResult(CAMERA, false), unityMessages(() -> answer(activity, false)));

        // Answered once: no second dialog.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // After a refusal, asking again reports false at once. The last request stays the same
        // object, which shows no new dialog was opened.
        assertEquals(permissionResult(CAMERA, false), unityMessages(() -> EasyUtils.RequestPermission(CAMERA)));
        assertEquals(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void grantedPermissionIsReportedWithoutADialog() throws Exception {
        TemplateActivity activity = start();
        shadowOf(app).grantPermissions(CAMERA);
        assertTrue(EasyUtils.IsPermissionGranted(CAMERA));
        // Because the permission is granted up front, the call answers true straight away and
        // never opens a dialog, so no request is recorded.
        assertEquals(permissionResult(CAMERA, true), unityMessages(() -> EasyUtils.RequestPermission(CAMERA)));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void notificationPermissionBelowAndFromApi33() throws Exception {
        TemplateActivity activity = start();
        // API 33+, target 34: a runtime permission with a dialog.
        assertFalse(EasyUtils.IsNotificationPermissionGranted());
        // On the first request with target 34, nothing reaches the game until the dialog's answer,
        // which here allows it.
        assertEquals("", unityMessages(EasyUtils::RequestNotificationPermission));
        assertEquals(NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(permissionResult(NOTIFICATIONS, true), unityMessages(() -> answer(activity, true)));

        // API 33+, target 32: the system asks when the first channel is made; reported as true.
        app.getApplicationInfo().targetSdkVersion = 32;
        assertEquals(permissionResult(NOTIFICATIONS, true), unityMessages(EasyUtils::RequestNotificationPermission));

        // Below API 33 notifications need no permission.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            assertTrue(EasyUtils.IsNotificationPermissionGranted());
            assertEquals(permissionResult(NOTIFICATIONS, true), unityMessages(EasyUtils::RequestNotificationPermission));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void deeplinkAndLaunchParametersOfEachIntent() throws Exception {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("lorrafen://launch_com.lorrafen.art.puzzle/a")).putExtra("from", "push");
        ActivityController<TemplateActivity> controller = start(launch);
        // The deep link is the launch intent's data string, and the launch parameters are its
        // extras as a JSON object.
        assertEquals("lorrafen://launch_com.lorrafen.art.puzzle/a", EasyUtils.GetDeeplink());
        assertEquals("{\"from\":\"push\"}", EasyUtils.GetLaunchParameters());
        EasyUtils.ResetDeeplink();
        assertEquals("", EasyUtils.GetDeeplink());

        // A new intent to the running activity replaces both values. The extras now give {"n":2},
        // with the number kept as a number.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("lorrafen://launch_com.lorrafen.art.puzzle/b")).putExtra("n", 2));
        assertEquals("lorrafen://launch_com.lorrafen.art.puzzle/b", EasyUtils.GetDeeplink());
        assertEquals("{\"n\":2}", EasyUtils.GetLaunchParameters());
    }

    @Test
    public void anrBlocksTheMainThreadAfterTheDelay() throws Exception {
        start();
        long now = SystemClock.uptimeMillis();
        EasyUtils.Anr(5);
        ShadowLooper.idleMainLooper();
        // Anr takes seconds: 5 schedules a task 5 × 1000 = 5000 ms after the uptime read just
        // before the call.
        assertEquals(now + 5000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
    }

    @Test
    public void restartAppRelaunchesTheLauncherAndEndsTheProcess() throws Exception {
        // Through the start command itself, in its own process, since the call ends the process.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                "-Drobolectric.usePreinstrumentedJars=false", "com.unity3d.player.UnityLauncher")
                .redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            // Two calls, one per line; closing the stream ends the launcher's input after them.
            in.write("com.lorrafen.wrappers.EasyUtils RestartApp\ncom.lorrafen.unity.UnityUtils GetDeviceModel\n".getBytes());
        }
        List<String> lines = new ArrayList<>();
        // Reading to end of stream returns only when the child's output closes; the wait then
        // bounds how long the test may hang.
        new BufferedReader(new InputStreamReader(process.getInputStream())).lines().forEach(lines::add);
        assertTrue(process.waitFor(2, TimeUnit.MINUTES));
        assertEquals(0, process.exitValue());
        // The second call never ran, so RestartApp ended the process, with exit code 0, before the
        // launcher read the next line.
        assertTrue(lines.stream().noneMatch(line -> line.startsWith("GetDeviceModel")));
        // This line comes from the launcher's shutdown hook, which lists the activities started
        // before exit. It must show a MAIN intent with these flags, aimed at TemplateActivity in
        // the app's package.
        assertTrue(lines.toString(), lines.stream().anyMatch(line -> line.startsWith("Activity started: Intent { act=android.intent.action.MAIN")
                && line.contains("flg=0x10008000") && line.contains("cmp=com.lorrafen.art.puzzle/com.lorrafen.template.TemplateActivity")));
    }

    @Test
    public void messagesToTheGame() throws Exception {
        start();
        List<String> received = new ArrayList<>();
        WrapperMessageSender.Initialize((event, message) -> received.add(event + " " + message));
        WrapperMessageSender.SendMessage("now", "1", false);
        WrapperMessageSender.SendMessage("posted", "2");
        // With false the message is delivered at once; the two-argument form is posted to the main
        // thread, so it arrives only after idling.
        assertEquals(List.of("now 1"), received);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("now 1", "posted 2"), received);
    }
}
