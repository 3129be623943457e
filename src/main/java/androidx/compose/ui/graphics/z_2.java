/*
 * Reads the "exo-pcm-encoding" integer from a MediaFormat, returning -1 when unset.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class z_2 {
    public static int a(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }
}
