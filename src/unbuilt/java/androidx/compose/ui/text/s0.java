/*
 * One-argument function that passes its untyped input straight to SaversKt.z.
 */
package androidx.compose.ui.text;

public final class s0 implements h40.l {
    @Override
    public final Object invoke(Object value) {
        return SaversKt.z(value);
    }
}
