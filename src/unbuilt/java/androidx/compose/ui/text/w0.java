/*
 * One-argument function that passes its untyped input straight to SaversKt.A.
 */
package androidx.compose.ui.text;

public final class w0 implements h40.l {
    @Override
    public final Object invoke(Object value) {
        return SaversKt.A(value);
    }
}
