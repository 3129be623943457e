/*
 * Decides whether one Rect counts as included relative to another by deferring to
 * TextInclusionStrategy.Companion.b.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;

public final class s1 implements TextInclusionStrategy {
    @Override
    public final boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.b(rect, rect2);
    }
}
