/*
 * One-argument function that hands its untyped input to Savers_androidKt.a unchanged.
 */
package androidx.compose.ui.text;

public final class m1 implements h40.l {
    @Override
    public final Object invoke(Object value) {
        return Savers_androidKt.a(value);
    }
}
