package com.moloco.sdk.internal.error.crash.anr;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

public final class ExitReasonsReader {

    /**
     * This call needs Android API level 30 or later, and a maxCount of 0 means no limit.
     */
    public static List<ApplicationExitInfo> getHistoricalExitReasons(ActivityManager activityManager, int maxCount) {
        // A null package and pid 0 return the records of all processes of this app.
        return activityManager.getHistoricalProcessExitReasons(null, 0, maxCount);
    }
}
