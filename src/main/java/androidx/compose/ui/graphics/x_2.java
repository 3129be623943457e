/*
 * Holds two unrelated helpers: one reads a MediaFormat height, giving -1 when absent; the other
 * sets the notification delegate to a fixed package name.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationManager;
import android.media.MediaFormat;

public final class x_2 {
    public static int a(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    public static void c(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
