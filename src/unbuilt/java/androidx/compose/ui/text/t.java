/*
 * A nonzero b casts the value to input.Source and hands it to le_2.a; b equal to 0 passes it to
 * SaversKt.L.
 */
package androidx.compose.ui.text;

import com.chartboost.sdk.impl.le_2;

public final class t implements h40.l {
    public final int b;

    public t(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke(Object value) {
        return this.b != 0 ? le_2.a((input.Source) value) : SaversKt.L(value);
    }
}
