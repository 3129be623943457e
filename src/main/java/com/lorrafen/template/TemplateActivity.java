/*
 * Hosts the Unity player and keeps the status bar style stable across pauses. onCreate publishes
 * the activity to UnityUtils, hands creation to WrapperAndroid and lets the window draw under the
 * status bar. It also installs a listener that, once the activity has paused, puts back the status
 * bar color and light-icon bit that onPause recorded. The other lifecycle callbacks forward to
 * WrapperAndroid, and onResume and focus gain repost the nd_2 task that onCreate posts.
 */
package com.lorrafen.template;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.applovin.impl.nd_2;
import com.applovin.impl.od_2;
import com.lorrafen.unity.UnityUtils;
import com.lorrafen.wrappers.WrapperAndroid;
import com.unity3d.player.UnityPlayerActivity;

public class TemplateActivity extends UnityPlayerActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Status bar color captured in onPause; it stays 0 until the first pause.
     */
    public int savedStatusBarColor = INITIAL_VALUE;
    /**
     * Holds only the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR bit of the decor view flags seen at the last
     * onPause, or 0.
     */
    public int savedSystemUiFlags = INITIAL_VALUE;
    /**
     * Set in onPause and never cleared, so after the first pause the listeners restore on every
     * later trigger.
     */
    public boolean wasPaused = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before any other setup so UnityUtils methods can reach this activity; they return
        // fallback values while it is null.
        UnityUtils.activity = this;

        runOnUiThread(new od_2(this, 3));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        WrapperAndroid.OnCreate(this, savedInstanceState);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lets window content extend under the status bar rather than stopping below it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        getWindow().getDecorView().post(new nd_2(this, 2));

        View rootView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above the restore is driven by inset dispatches; older versions use
            // the system UI visibility callback below.
            rootView.setOnApplyWindowInsetsListener((view, insets) -> {
                int statusBarVisibility = view.getSystemUiVisibility();
                // Runs only after an onPause and while the light-icon bit is clear, so the style
                // set during creation is kept until a snapshot exists.
                if (wasPaused && (statusBarVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0) {
                    getWindow().setStatusBarColor(savedStatusBarColor);

                    // Re-adds the light-icon bit only if it was set at pause: saved 0x2000 with
                    // current flags 0 gives 0x2000, while saved 0 leaves the flags unchanged.
                    statusBarVisibility |= (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR & savedSystemUiFlags);
                    view.setSystemUiVisibility(statusBarVisibility);
                }
                return insets;
            });
        } else {
            rootView.setOnSystemUiVisibilityChangeListener(visibility -> {
                // Restores only after an onPause and while the status bar is shown, meaning
                // SYSTEM_UI_FLAG_FULLSCREEN is clear.
                if (wasPaused && (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    getWindow().setStatusBarColor(savedStatusBarColor);

                    visibility |= (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR & savedSystemUiFlags);
                    rootView.setSystemUiVisibility(visibility);
                }
            });
        }
    }

    @Override
    public final void onUnityPlayerQuitted() {
        // Ends the whole process once the Unity player quits, not just this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // The wrapper sees the new intent before the Unity player handles it.
        WrapperAndroid.OnNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        View rootView = getWindow().getDecorView();  // Get reference to the root view
        // The snapshot is taken before the wrapper and super.onPause run, so it holds the style in
        // effect when the pause began.
        savedStatusBarColor = getWindow().getStatusBarColor();
        savedSystemUiFlags = rootView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // Keep only the light/dark icon flag

        wasPaused = true;
        WrapperAndroid.OnPause(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        WrapperAndroid.OnResume(this);
        super.onResume();
        // Posted after super.onResume, and again whenever focus returns, so the task runs once the
        // window is back.
        getWindow().getDecorView().post(new nd_2(this, 2));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().post(new nd_2(this, 2));
        }
    }
}
