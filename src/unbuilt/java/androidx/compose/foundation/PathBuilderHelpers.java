/*
 * Groups two static helpers, one for vector paths and one for Dp text, with a factory that
 * supplies extractors. addTrianglePath extends a path and returns its nodes, appendDpString writes
 * a Dp label, and createExtractors serves the ExtractorsFactory interface.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.ts.z_2;

import java.util.List;

public final class PathBuilderHelpers implements ExtractorsFactory {
    /**
     * Draws a line from the current point to (trianglePivotX, trianglePivotY), then another to
     * (middleHeight, bottomY). It closes back to the start of the subpath and returns the
     * builder's node list.
     */
    public static List addTrianglePath(PathBuilder receiver, float trianglePivotX, float trianglePivotY, float middleHeight, float bottomY) {
        receiver.lineTo(trianglePivotX, trianglePivotY);
        receiver.lineTo(middleHeight, bottomY);
        receiver.close();
        return receiver.getNodes();
    }

    /**
     * Writes the Dp text first and str after it.
     */
    public static void appendDpString(StringBuilder receiver, String str, float f) {
        receiver.append((Object) Dp.toString_impl(f));
        receiver.append(str);
    }

    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return new Extractor[]{new z_2()};
    }
}
