/*
 * Reads the channel count from a MediaFormat, returning -1 when it is missing.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class u {
    public static int a(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }
}
