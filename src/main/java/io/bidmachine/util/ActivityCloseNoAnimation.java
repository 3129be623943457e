/*
 * Closes an activity without a transition by overriding its close animations.
 */
package io.bidmachine.util;

import android.app.Activity;

public final class ActivityCloseNoAnimation {

    public static void disableCloseAnimation(Activity activity) {
        // Zero enter and exit animations and a zero background color remove the visible
        // transition.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0, 0);
    }
}
