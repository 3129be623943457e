// Stand-in for the Unity engine (not rebuilt here, see README): starts the app under Robolectric
// and then makes the calls that the game's C# side would make, one a line from standard input:
// <class> <static method> [args]. The last argument takes the rest of the line.
// The activities the app starts are started as Android would, and a person's taps reach them:
// "tap <text>" clicks the shown view with that text, "back" presses back.
package com.unity3d.player;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UnityLauncher {

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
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
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        ShadowLooper.idleMainLooper();
        System.out.println("Launcher activity " + launcher.getName() + " started; reading calls");
        followActivities((Application) context);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].equals("back") || words[0].equals("tap")) {
                act(line.trim());
                followActivities((Application) context);
                continue;
            }
            if (words.length < 2) {
                continue;
            }
            try {
                Object result = call(Class.forName(words[0]), words[1], words.length > 2 ? words[2] : "");
                System.out.println(words[1] + " returned " + result);
            } catch (Throwable t) {
                System.out.println(words[1] + " failed: " + (t.getCause() != null ? t.getCause() : t));
            }
            ShadowLooper.idleMainLooper();
            followActivities((Application) context);
        }
    }

    /** Starts the activities the app started, ends the finished ones and prints the screen on top. */
    private void followActivities(Application app) throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() == null) {
                System.out.println("Intent " + intent + " sent");
                continue;
            }
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            opened.add(Robolectric.buildActivity(type, intent).setup());
            System.out.println("Activity " + type.getName() + " started");
        }
        // Closing may wait on a delay off the main thread.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(400);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (ActivityController<? extends Activity> controller : new ArrayList<>(opened)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                opened.remove(controller);
                System.out.println("Activity " + controller.get().getClass().getName() + " finished");
            }
        }
        if (!opened.isEmpty()) {
            Activity top = opened.get(opened.size() - 1).get();
            String shown = "Screen " + top.getClass().getSimpleName() + ": " + texts(top.getWindow().getDecorView(), new ArrayList<>());
            if (!shown.equals(screen)) {
                System.out.println(shown);
            }
            screen = shown;
        }
    }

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
        View view = find(top.getWindow().getDecorView(), line.substring(3).trim());
        if (view == null) {
            System.out.println("Nothing shown reads " + line.substring(3).trim());
        } else {
            view.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static View find(View view, String text) {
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

    private static Object call(Class<?> type, String name, String rest) throws Exception {
        String[] given = rest.isEmpty() ? new String[0] : rest.split("\\s+");
        Method chosen = null;
        for (Method method : type.getMethods()) {
            int count = method.getParameterCount();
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
            String word = i == types.length - 1 && given.length > types.length
                    ? String.join(" ", Arrays.copyOfRange(given, i, given.length))
                    : i < given.length ? given[i] : "";
            values[i] = convert(types[i], word);
        }
        return chosen.invoke(null, values);
    }

    private static Object convert(Class<?> type, String word) {
        if (type == int.class || type == Integer.class) return Integer.parseInt(word);
        if (type == long.class || type == Long.class) return Long.parseLong(word);
        if (type == float.class || type == Float.class) return Float.parseFloat(word);
        if (type == double.class || type == Double.class) return Double.parseDouble(word);
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(word);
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
