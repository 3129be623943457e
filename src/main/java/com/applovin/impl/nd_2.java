package com.applovin.impl;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Merged runnable; TemplateActivity posts kind 2 on create, on every resume and on focus gain.
 */
public final class nd_2 implements Runnable {
    public final Object target;
    public final int kind;

    public nd_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // The player hides the status bar again on resume and focus; show it, so that the
                // saved color and icons can be put back.
                Activity activity = (Activity) target;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                View decorView = activity.getWindow().getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }
}
