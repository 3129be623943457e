/*
 * Reads the width from a MediaFormat, returning -1 when the key is missing.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class w_2 {
    public static int a(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }
}
