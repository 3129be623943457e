/*
 * Reads the bitrate from a MediaFormat, returning -1 when no such entry exists.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class t {
    public static int a(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }
}
