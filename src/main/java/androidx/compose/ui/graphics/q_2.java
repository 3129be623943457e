/*
 * Reads an integer entry from a MediaFormat, yielding 0 when the key is absent.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class q_2 {
    public static int a(MediaFormat mediaFormat, String key) {
        return mediaFormat.getInteger(key, 0);
    }
}
