/*
 * Selector b equal to 0 returns SpanStyleKt.a(); every other value, negatives included, returns
 * ServiceProvider.u1().
 */
package androidx.compose.ui.text;

import com.unity3d.services.core.di.ServiceProvider;

import h40.a_2;

public final class p1 implements a_2 {
    public final int b;

    public p1(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        int i = this.b;
        if (i == 0) {
            return SpanStyleKt.a();
        }
        return ServiceProvider.u1();
    }
}
