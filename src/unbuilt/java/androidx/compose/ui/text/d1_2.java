/*
 * One-argument function that passes its untyped input straight to SaversKt.U.
 */
package androidx.compose.ui.text;

public final class d1_2 implements h40.l {
    @Override
    public final Object invoke(Object value) {
        return SaversKt.U(value);
    }
}
