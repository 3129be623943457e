/*
 * Selector 0 passes the stored object as a Recomposer to its static f. Any other selector passes
 * it to the other l0 class's static b. Casting happens at invoke.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class u0_2 implements Function0 {

    public final Object c;

    public final int b;

    public u0_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return Recomposer.f((Recomposer) this.c);
            default:
                return com.chartboost.sdk.impl.l0.b((com.chartboost.sdk.impl.l0) this.c);
        }
    }
}
