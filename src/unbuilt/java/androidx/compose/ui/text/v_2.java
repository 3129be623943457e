/*
 * One-argument function that hands its untyped input to SaversKt.h unchanged.
 */
package androidx.compose.ui.text;

public final class v_2 implements h40.l {
    @Override
    public final Object invoke(Object value) {
        return SaversKt.h(value);
    }
}
