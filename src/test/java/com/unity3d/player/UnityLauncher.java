// Stand-in for the Unity engine (not rebuilt here, see README): starts the app under Robolectric
// and then makes the calls that the game's C# side would make, one a line from standard input:
// <class> <static method> [args]. The last argument takes the rest of the line.
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityLauncher {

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
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words.length < 2) {
                continue;
            }
            int logged = ShadowLog.getLogs().size();
            try {
                Object result = call(Class.forName(words[0]), words[1], words.length > 2 ? words[2] : "");
                System.out.println(words[1] + " returned " + result);
            } catch (Throwable t) {
                System.out.println(words[1] + " failed: " + (t.getCause() != null ? t.getCause() : t));
            }
            ShadowLooper.idleMainLooper();
            // What the call started and what it logged at info level or above.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                System.out.println("Started activity " + started.getAction() + " " + started.getDataString());
            }
            for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(logged, ShadowLog.getLogs().size())) {
                if (item.type >= Log.INFO) {
                    System.out.println("VDIWEA".charAt(item.type - Log.VERBOSE) + "/" + item.tag + ": " + item.msg);
                }
            }
        }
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
