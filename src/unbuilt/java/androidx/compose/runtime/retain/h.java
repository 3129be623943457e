/*
 * Selector-driven no-argument function that forwards the stored object to one of three static
 * calls. With 0 it treats it as a function, with 1 as a services registry, and with any other
 * value as the remaining target type.
 */
package androidx.compose.runtime.retain;

import com.ogury.ad.internal.td_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class h implements Function0 {

    public final Object c;

    public final int b;

    public h(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        // Casts happen at invoke, so a mismatched target throws ClassCastException then.
        switch (this.b) {
            case 0:
                return RetainedEffectKt.d((Function1) this.c);
            case 1:
                return ServiceProvider.l2((ServicesRegistry) this.c);
            default:
                return td_2.r((td_2) this.c);
        }
    }
}
