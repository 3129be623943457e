package com.lorrafen.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Keeps the deep link (the data URI) of the intent that launched the host activity and of each
 * new intent, until the game resets it. "" when there is none.
 */
public class DeeplinkActivityListener implements IActivityListener {
    private static String deeplink = "";

    public static String GetDeeplink() {
        return deeplink;
    }

    public static void ResetDeeplink() {
        deeplink = "";
    }

    @Override
    public void OnCreate(Activity activity, Bundle savedInstanceState) {
        // A recreated activity carries the intent that was already read.
        if (savedInstanceState == null) {
            Read(activity.getIntent());
        }
    }

    @Override
    public void OnResume(Activity activity) {
    }

    @Override
    public void OnPause(Activity activity) {
    }

    @Override
    public void OnNewIntent(Activity activity, Intent intent) {
        Read(intent);
    }

    private static void Read(Intent intent) {
        if (intent != null && intent.getData() != null) {
            deeplink = intent.getDataString();
        }
    }
}
