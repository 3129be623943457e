/*
 * Sizes an Android RenderNode by placing it at the origin with the given width and height.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class RenderNodeHelpers {
    public static void setNodePosition(RenderNode receiver, int width, int height) {
        // Left and top are fixed at 0, so the right and bottom edges equal width and height.
        receiver.setPosition(0, 0, width, height);
    }
}
