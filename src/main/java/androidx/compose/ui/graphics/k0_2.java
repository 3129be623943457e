/*
 * Builds a RenderEffect offset by zero on both axes, so content stays unshifted.
 */
package androidx.compose.ui.graphics;

public final class k0_2 {
    public static android.graphics.RenderEffect a() {
        return android.graphics.RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }
}
