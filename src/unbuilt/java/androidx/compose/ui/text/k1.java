/*
 * One-argument function that passes its untyped input straight to Savers_androidKt.j.
 */
package androidx.compose.ui.text;

public final class k1 implements h40.l {
    @Override
    public final Object invoke(Object value) {
        return Savers_androidKt.j(value);
    }
}
