/*
 * Implementations get all four callbacks and leave unneeded ones empty; in OnCreate,
 * savedInstanceState is null only on a fresh start.
 */
package com.lorrafen.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the host activity's lifecycle through WrapperAndroid.
 */
public interface IActivityListener {
    void OnCreate(Activity activity, Bundle savedInstanceState);

    void OnResume(Activity activity);

    void OnPause(Activity activity);

    void OnNewIntent(Activity activity, Intent intent);
}
