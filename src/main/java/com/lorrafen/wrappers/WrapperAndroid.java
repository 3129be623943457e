/*
 * Static entry points for the host activity's create, resume, pause and new-intent calls; each one
 * passes the call to EasyUtils first, then to DeeplinkActivityListener.
 */
package com.lorrafen.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hands the host activity's lifecycle to each listener, in the order they were added.
 */
public class WrapperAndroid {
    /**
     * The list is built once when the class loads, so every activity shares the same listener
     * instances.
     */
    private static final List<IActivityListener> listeners = new ArrayList<>(Arrays.asList(
            new EasyUtils(), new DeeplinkActivityListener()));

    public static void OnCreate(Activity activity, Bundle savedInstanceState) {
        // A listener that throws ends the loop, so the listeners after it miss that call.
        for (IActivityListener listener : listeners) {
            listener.OnCreate(activity, savedInstanceState);
        }
    }

    public static void OnResume(Activity activity) {
        for (IActivityListener listener : listeners) {
            listener.OnResume(activity);
        }
    }

    public static void OnPause(Activity activity) {
        for (IActivityListener listener : listeners) {
            listener.OnPause(activity);
        }
    }

    public static void OnNewIntent(Activity activity, Intent intent) {
        for (IActivityListener listener : listeners) {
            listener.OnNewIntent(activity, intent);
        }
    }
}
