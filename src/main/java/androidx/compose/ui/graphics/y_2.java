/*
 * Reads max-input-size from a MediaFormat, giving -1 when absent, and clears the
 * NotificationManager's delegate by passing null.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationManager;
import android.media.MediaFormat;

public final class y_2 {
    public static int a(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }

    public static void c(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
