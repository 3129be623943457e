/*
 * Strips the "codecs-string" key from the given MediaFormat, mutating it in place.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class k {
    public static void b(MediaFormat mediaFormat) {
        mediaFormat.removeKey("codecs-string");
    }
}
