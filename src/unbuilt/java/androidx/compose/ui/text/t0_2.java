/*
 * One-argument function that hands its untyped input to SaversKt.F unchanged.
 */
package androidx.compose.ui.text;

public final class t0_2 implements h40.l {
    @Override
    public final Object invoke(Object value) {
        return SaversKt.F(value);
    }
}
