/*
 * Forwards a background activity start mode to the given ActivityOptions and discards whatever
 * that setter returns.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.ActivityOptions;

public final class ActivityOptionsHelper {

    public static void setBackgroundStartMode(ActivityOptions activityOptions, int mode) {
       activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
        
    }
}
