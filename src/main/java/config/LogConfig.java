package config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Logs are on for debuggable builds only.
 */
public final class LogConfig {

    public static boolean isEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
