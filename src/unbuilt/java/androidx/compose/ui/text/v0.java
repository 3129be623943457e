/*
 * One-argument function that passes its untyped input straight to SaversKt.P.
 */
package androidx.compose.ui.text;

public final class v0 implements h40.l {
    @Override
    public final Object invoke(Object value) {
        return SaversKt.P(value);
    }
}
