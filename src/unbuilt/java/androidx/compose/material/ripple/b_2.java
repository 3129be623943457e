/*
 * Wraps a target object and a selector as a no-argument function whose invoke casts the target and
 * forwards it to one of three static calls.
 */
package androidx.compose.material.ripple;

import com.chartboost.sdk.impl.f6_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {

    public final Object c;

    public final int b;

    public b_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 choose fixed branches and every other value uses the default, so a
        // mismatched target fails with ClassCastException only when invoked.
        switch (this.b) {
            case 0:
                return AndroidRippleNode.a((AndroidRippleNode) this.c);
            case 1:
                return ServiceProvider.c((ServicesRegistry) this.c);
            default:
                return f6_2.j((f6_2) this.c);
        }
    }
}
