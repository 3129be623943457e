package com.applovin.impl;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Merged runnable; TemplateActivity runs kind 3 once in onCreate.
 */
public final class od_2 implements Runnable {
    public final Object target;
    public final int kind;

    public od_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // The game draws into the display cutout too, like under the status bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Activity activity = (Activity) target;
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    activity.getWindow().setAttributes(attributes);
                }
                break;
            default:
                break;
        }
    }
}
