/*
 * One-argument function that hands its untyped input to Savers_androidKt.h unchanged.
 */
package androidx.compose.ui.text;

public final class o1_2 implements h40.l {
    @Override
    public final Object invoke(Object value) {
        return Savers_androidKt.h(value);
    }
}
