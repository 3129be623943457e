// Stand-in for the Unity engine (not rebuilt here, see README): starts the app under Robolectric
// and then makes the calls that the game's C# side would make, one a line from standard input:
// <class> <static method> [args]. The last argument takes the rest of the line.
package com.unity3d.player;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs as a single JUnit test under Robolectric, started from main through JUnitCore, so the whole
 * session lives inside one sandboxed application and its main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityLauncher {

    /**
     * Activities the app started after launch, oldest first; the last one is the screen on top.
     * The launcher activity itself is built in run and is never added here.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * The screen line printed last, so an unchanged screen is not printed again.
     */
    private String screen = "";

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(UnityLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application " + context.getClass().getName() + " created");
        // Robolectric leaves the manifest's content providers to the host.
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // As the system would, note when the app was installed.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).firstInstallTime = System.currentTimeMillis();
        // and which icon its manifest names.
        shadowOf(context.getPackageManager()).setApplicationIcon(context.getPackageName(), context.getApplicationInfo().loadIcon(context.getPackageManager()));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // mvn ... -Dlaunch.data=<uri>: the app is opened by that deep link.
        if (System.getProperty("launch.data") != null) {
            // The component is kept, so the deep link opens the same launcher activity rather than
            // being resolved by the system.
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("launch.data"))).setComponent(launch.getComponent());
        }
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        String[] requested = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // The package info gives null when the manifest asks for no permissions, hence the empty
        // fallback.
        List<String> declared = Arrays.asList(requested != null ? requested : new String[0]);
        // RestartApp ends the process: say what it started, which the system would then launch.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            // Drains every intent still queued as started, so a start made just before the process
            // exits is still printed.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                System.out.println("Activity started: " + started);
            }
        }));
        ShadowLooper.idleMainLooper();
        System.out.println("Launcher activity " + launcher.getName() + " started; reading calls");
        followActivities((Application) context);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // The line splits into at most three words: class, method and the rest of the line. So
            // "C M a b c" gives "a b c" as the third word.
            String[] words = line.trim().split("\\s+", 3);
            // Lines starting with back or tap drive the screen on top instead of calling a method,
            // and the activities are then followed just as after a call.
            if (words[0].equals("back") || words[0].equals("tap")) {
                act(line.trim());
                followActivities((Application) context);
                continue;
            }
            // A blank line or a lone word names no method and is skipped.
            if (words.length < 2) {
                continue;
            }
            int logged = ShadowLog.getLogs().size();
            try {
                Object result = call(Class.forName(words[0]), words[1], words.length > 2 ? words[2] : "");
                System.out.println(words[1] + " returned " + result);
            } catch (Throwable t) {
                // A method that throws arrives wrapped by reflection, so its cause is printed. An
                // error raised before invoking, such as a bad number or a missing class or method,
                // has no cause and is printed itself.
                System.out.println(words[1] + " failed: " + (t.getCause() != null ? t.getCause() : t));
            }
            // The first idle lets the call's posted work ask for a permission. The answer is then
            // dispatched, and the second idle runs what the answer posts.
            ShadowLooper.idleMainLooper();
            answerPermissionRequest(activity, declared);
            ShadowLooper.idleMainLooper();
            // What the call started and what it logged at info level or above.
            followActivities((Application) context);
            for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(logged, ShadowLog.getLogs().size())) {
                if (item.type >= Log.INFO) {
                    // One letter per level, indexed from Log.VERBOSE, so an INFO item (4 − 2 = 2)
                    // prints as I/tag: message.
                    System.out.println("VDIWEA".charAt(item.type - Log.VERBOSE) + "/" + item.tag + ": " + item.msg);
                }
            }
        }
        if (!shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()) {
            // Let the time pass that the calls' delayed tasks wait for (Anr's, say). A main thread
            // blocked for 5 s is what the system reports as not responding.
            System.out.println("Input ended; running the tasks still scheduled on the main thread");
            Thread watchdog = new Thread(() -> {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    return;
                }
                System.out.println("Application Not Responding: the main thread is blocked");
                // halt ends the process with code 1 at once, without running shutdown hooks, so
                // the started activities are not listed in this case.
                Runtime.getRuntime().halt(1);
            });
            watchdog.setDaemon(true);
            watchdog.start();
            // Runs every scheduled task, advancing the looper's clock to each task's time. A task
            // that really blocks the thread keeps this call from returning, and then the watchdog
            // fires.
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            // Reached only when the tasks finished within 5 s; the interrupt makes the watchdog
            // return without printing.
            watchdog.interrupt();
        }
    }

    /**
     * The last request answered. The activity keeps reporting that request as its last requested
     * permission, so the identity check stops it from being answered again after every later call.
     */
    private static ShadowActivity.PermissionsRequest answered;

    // The system's answer to a permission request: one that the manifest does not ask for is
    // refused without a dialog, as Android does; one that it asks for the person allows.
    private static void answerPermissionRequest(Activity activity, List<String> declared) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            // A permission declared in the manifest is allowed. The grant is also made on the
            // application, so later permission checks see it.
            boolean allowed = declared.contains(permission);
            if (allowed) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            }
            results[i] = allowed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            System.out.println("Permission " + permission + (allowed ? " allowed at the dialog" : " refused: not in the manifest"));
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Delivered under the requestPermissions who key, which Activity routes to
        // onRequestPermissionsResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        // The permission dialog is done with.
        Intent dialog = shadowOf(activity).peekNextStartedActivity();
        // Removing the dialog's intent from the started queue keeps followActivities, which runs
        // after this, from handling it as a started activity.
        if (dialog != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) {
            shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Starts the activities the app started, ends the finished ones and prints the screen on top. */
    private void followActivities(Application app) throws Exception {
        // Each started intent is taken off the queue once. One with a component is built as the
        // app's own activity; one without stands for another app.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() == null) {
                System.out.println("Started activity " + intent.getAction() + " " + intent.getDataString());
                // Another app (a browser, the store) covers the top activity; the person comes back.
                if (!opened.isEmpty()) {
                    // The top activity goes through pause, stop, restart and resume, as when the
                    // person leaves for the other app and returns. With no activity opened, the
                    // launcher activity is left as it is.
                    opened.get(opened.size() - 1).pause().stop().restart().resume();
                }
                continue;
            }
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            opened.add(Robolectric.buildActivity(type, intent).setup());
            System.out.println("Activity " + type.getName() + " started");
        }
        // Closing may wait on a delay off the main thread.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A real wait between two idles, each covering one second of looper time, gives work off
        // the main thread time to post what the second idle then runs.
        Thread.sleep(400);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A copy is iterated because finished controllers are removed from the list inside the
        // loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(opened)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                opened.remove(controller);
                System.out.println("Activity " + controller.get().getClass().getName() + " finished");
            }
        }
        if (!opened.isEmpty()) {
            Activity top = opened.get(opened.size() - 1).get();
            // The screen line lists the shown texts and web page URLs of the top activity's views,
            // in depth-first order.
            String shown = "Screen " + top.getClass().getSimpleName() + ": " + texts(top.getWindow().getDecorView(), new ArrayList<>());
            if (!shown.equals(screen)) {
                System.out.println(shown);
            }
            screen = shown;
        }
    }

    /**
     * Acts on the top opened activity; with none opened, it only prints a note.
     */
    private void act(String line) {
        if (opened.isEmpty()) {
            System.out.println("No screen to " + line);
            return;
        }
        Activity top = opened.get(opened.size() - 1).get();
        if (line.equals("back")) {
            top.onBackPressed();
            return;
        }
        // The text after the tap word, trimmed, must match a shown text view's whole text.
        View view = find(top.getWindow().getDecorView(), line.substring(3).trim());
        // A person's tap on a text reaches the nearest clickable view that holds it (a row).
        for (View holder = view; holder != null; holder = holder.getParent() instanceof View ? (View) holder.getParent() : null) {
            if (holder.isClickable()) {
                view = holder;
                break;
            }
        }
        // With no clickable holder, the found text view itself gets the click. With no matching
        // text view at all, a link inside shown text is tried.
        if (view != null) {
            view.performClick();
        } else if (!tapLink(top.getWindow().getDecorView(), line.substring(3).trim())) {
            System.out.println("Nothing shown reads " + line.substring(3).trim());
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Adds to found, depth first, each shown text view's non-empty text and each shown web view's
     * URL, and returns that same list.
     */
    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof WebView && view.isShown()) {
            found.add(((WebView) view).getUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static View find(View view, String text) {
        // Returns the first shown text view, depth first, whose whole text equals text, or null
        // when none does.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the link (a clickable span of a shown text) that reads text. */
    private static boolean tapLink(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText() instanceof Spanned) {
            Spanned shown = (Spanned) ((TextView) view).getText();
            for (ClickableSpan link : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
                // A link matches when the text its span covers equals text exactly; the first
                // match in depth-first order is clicked.
                if (shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString().equals(text)) {
                    link.onClick(view);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapLink(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Object call(Class<?> type, String name, String rest) throws Exception {
        // The arguments are split on whitespace again, so runs of spaces collapse to one.
        String[] given = rest.isEmpty() ? new String[0] : rest.split("\\s+");
        Method chosen = null;
        for (Method method : type.getMethods()) {
            int count = method.getParameterCount();
            // Among the public methods with this name, the one whose parameter count is nearest
            // the number of words wins, and on a tie the first one found is kept. With two words,
            // a one-parameter and a three-parameter method tie at distance 1.
            if (method.getName().equals(name) && (chosen == null || Math.abs(count - given.length) < Math.abs(chosen.getParameterCount() - given.length))) {
                chosen = method;
            }
        }
        if (chosen == null) {
            throw new NoSuchMethodException(name);
        }
        Class<?>[] types = chosen.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Surplus words are joined into the last parameter: four words for a two-parameter
            // method give word one, then words two to four joined by spaces. Missing words become
            // empty strings.
            String word = i == types.length - 1 && given.length > types.length
                    ? String.join(" ", Arrays.copyOfRange(given, i, given.length))
                    : i < given.length ? given[i] : "";
            values[i] = convert(types[i], word);
        }
        // Invoked with no target, so only static methods can be called this way.
        return chosen.invoke(null, values);
    }

    /**
     * Numbers and booleans are parsed from the word. An empty word fails to parse as a number,
     * while any word other than true, in any case, gives false.
     */
    private static Object convert(Class<?> type, String word) {
        if (type == int.class || type == Integer.class) return Integer.parseInt(word);
        if (type == long.class || type == Long.class) return Long.parseLong(word);
        if (type == float.class || type == Float.class) return Float.parseFloat(word);
        if (type == double.class || type == Double.class) return Double.parseDouble(word);
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(word);
        // The game hands over UnityPlayer.currentActivity; the insets listener gets its decor view.
        Activity current = UnityPlayer.currentActivity;
        // The activity is passed for any parameter type it is an instance of, and this is checked
        // before the View, insets and interface cases.
        if (type.isInstance(current)) return current;
        if (type == View.class) return current.getWindow().getDecorView();
        if (type == WindowInsets.class) return current.getWindow().getDecorView().getRootWindowInsets();
        if (type.isInterface()) {
            // The game's own receiver: it prints what it is handed.
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                System.out.println(type.getSimpleName() + "." + method.getName() + " " + Arrays.toString(args));
                return null;
            });
        }
        return word;
    }
}
