/*
 * Reports the soft keyboard, navigation bar and status bar sizes in pixels for the current Unity
 * activity, read through UnityPlayer.currentActivity. Init installs a window-insets listener on
 * the decor view once, and each insets dispatch caches the insets and the keyboard's bottom inset
 * in static fields that GetKeyboardHeight reads. On API 30 (R) and above the keyboard height is
 * that cached value. Below R it is measured on each call and then has the navigation bar height
 * added. GetKeyboardHeight calls Init itself, so an activity must already exist when it is first
 * called.
 */
package com.lorrafen.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;

import com.unity3d.player.UnityPlayer;

@Keep
public class CoreUnityUtils {

    /**
     * Set before the listener is attached, so a second caller returns at once even while the
     * attach is still posted to the UI thread.
     */
    private static volatile boolean inited = false;
    private static WindowInsets insetsStatic;
    /**
     * Written only from onApplyWindowInsets and 0 until the first dispatch, so an early call on R
     * and above returns 0.
     */
    private static int imeBottomPx = 0;

    /** Keyboard height in physical pixels, 0 if hidden. */
    @Keep
    public static int GetKeyboardHeight() {
        Init();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int raw = getImeBottomLegacy();
            // A hidden keyboard returns 0 unchanged. A visible one gets the bar height added, e.g.
            // raw 700 plus a 126 px bar gives 826. If no insets have been cached yet,
            // GetNavigationBarHeight adds 0.
            return raw > 0 ? raw + GetNavigationBarHeight(insetsStatic, UnityPlayer.currentActivity.getWindow().getDecorView()) : raw;
        }

        return imeBottomPx;
    }

    @Keep
    private static int GetNavigationBarHeight(WindowInsets insets, View referenceView) {
        if (insets == null) return 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        }
        Resources res = referenceView.getResources();
        // getIdentifier returns 0 when the dimen does not exist, which sends control to the
        // display-metrics fallback.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            int h = res.getDimensionPixelSize(id);
            if (h > 0) return h;
        }
        try {
            DisplayMetrics full = new DisplayMetrics();
            DisplayMetrics app = new DisplayMetrics();
            Display display = referenceView.getDisplay();
            if (display != null) {
                display.getRealMetrics(full);
                display.getMetrics(app);
                // Real height minus app height, e.g. 2400 - 2274 = 126, clamped so it never goes
                // negative.
                return Math.max(0, full.heightPixels - app.heightPixels);
            }
        } catch (Throwable ignored) { }
        return 0;
    }

    @Keep
    public static int GetStatusBarHeight() {
        // A missing dimen gives identifier 0 and a height of 0.
        int res = UnityPlayer.currentActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (res > 0) {
            return UnityPlayer.currentActivity.getResources().getDimensionPixelSize(res);
        }

        return 0;
    }

    /** Lazy init: attach listener synchronously if called on main thread, otherwise post to main. */
    public static void Init() {
        if (inited) return;
        inited = true;
        final Activity activity = UnityPlayer.currentActivity;
        // The listener touches views, so it must be attached on the UI thread. On that thread it
        // is attached before Init returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            attachInsetsListener(activity);
        } else {
            activity.runOnUiThread(() -> attachInsetsListener(activity));
        }
    }

    @Keep
    public static int PointsToPixels (int pointValue)
    {
        // Converts with DIP units, multiplying by density and truncating, e.g. 10 at density 2.75
        // gives 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pointValue, UnityPlayer.currentActivity.getResources().getDisplayMetrics());
    }

    public static WindowInsets applyWindowInsets(View topLevelView, WindowInsets windowInsets) {
        return onApplyWindowInsets(topLevelView, windowInsets);
    }

    private static void attachInsetsListener(Activity activity) {
        // The decor view's own listener is TemplateActivity's status-bar restore, which passes the
        // insets on to the view under it; listen there.
        final View decor = (View) activity.findViewById(android.R.id.content).getParent();
        // Replaces any listener already on the decor, so onApplyWindowInsets has to hand the
        // insets on to the view's own handling.
        decor.setOnApplyWindowInsetsListener(CoreUnityUtils::applyWindowInsets);
        // Forces a dispatch now, so the cached values fill without waiting for a layout change.
        decor.requestApplyInsets();
    }

    private static int getImeBottom(WindowInsets insets, View referenceView) {
        if (insets == null) return 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return insets.getInsets(WindowInsets.Type.ime()).bottom;
        }

        return getImeBottomLegacy();
    }

    private static int getImeBottomLegacy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return 0;
        View decor = UnityPlayer.currentActivity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) decor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            try {
                // A missing method, a failed call or a zero result falls through to measuring the
                // visible frame.
                java.lang.reflect.Method m = InputMethodManager.class.getMethod("getInputMethodWindowVisibleHeight");
                int h = (int) m.invoke(imm);
                if (h > 0) return h; // physical px
            } catch (Exception ignored) { }
        }

        Rect r = new Rect();
        decor.getWindowVisibleDisplayFrame(r); // app window in physical px
        // The root height minus the visible bottom, e.g. 2400 - 1600 = 800.
        int heightDiff = Math.max(0, decor.getRootView().getHeight() - r.bottom);
        int threshold = (int) (100f * decor.getResources().getDisplayMetrics().density); // dp→px
        // Gaps under 100 dp count as no keyboard. At density 3 the threshold is 300, so 800 is
        // returned, while a 126 px bar alone would give 0.
        return heightDiff > threshold ? heightDiff : 0;
    }

    private static WindowInsets onApplyWindowInsets(View topLevelView, WindowInsets windowInsets) {
        insetsStatic = windowInsets;
        imeBottomPx = getImeBottom(insetsStatic, topLevelView);

        // Passing the insets to the view's default handling keeps the decor processing them after
        // they are cached.
        return topLevelView.onApplyWindowInsets(windowInsets);
    }
}
