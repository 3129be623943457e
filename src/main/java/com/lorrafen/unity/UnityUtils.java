/*
 * Static helpers that report device details from the TemplateActivity that
 * TemplateActivity.onCreate stores in the activity field. Methods that need it return false or
 * "undefined" while it is null.
 */
package com.lorrafen.unity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Vibrator;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lorrafen.template.TemplateActivity;

public class UnityUtils {
    @Nullable
    public static TemplateActivity activity;

    public static boolean IsEmojiSafe() {
        return true;
    }

    public static String GetDeviceModel() {
        return Build.MODEL;
    }

    public static boolean hasVibrator() {
        if (activity == null) return false;
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        return vibrator.hasVibrator();
    }

    public static String GetScreenResolution() {
        if (activity == null) {
            return "undefined";
        }

        WindowManager windowManager = activity.getWindowManager();
        if (windowManager == null) {
            return "undefined";
        }

        // Below API 30 the real display size, system bars included, is used; from API 30 the
        // current window bounds are used, so a 1080 by 2400 window gives "1080x2400".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            return size.x + "x" + size.y;
        } else {
            final Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            if (bounds != null) {
                return bounds.width() + "x" + bounds.height();
            } else {
                return "undefined";
            }
        }
    }
}
