/*
 * Reads the frame rate as a float, falling back to -1.0 when absent.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class v_2 {
    public static float a(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }
}
