/*
 * Opens an activity without a transition by overriding its open animations.
 */
package io.bidmachine.util;

import android.app.Activity;

public final class ActivityOpenNoAnimation {

    public static void disableOpenAnimation(Activity activity) {
        // Zero enter and exit animations and a zero background color remove the visible
        // transition.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0, 0);
    }
}
