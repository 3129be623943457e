/*
 * Selector-driven no-argument function that forwards the stored object to one of four static
 * calls. Each branch casts the object to the type that call needs and returns its result
 * unchanged.
 */
package androidx.compose.runtime.retain;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.ogury.ad.internal.td_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class i implements Function0 {

    public final Object c;

    public final int b;

    public i(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 2 are explicit. Any other value, negatives included, reaches the default.
        // A target of the wrong type for the branch throws ClassCastException only when invoked.
        switch (this.b) {
            case 0:
                return RetainedEffectKt.a((Function1) this.c);
            case 1:
                return SafeActivityEmbeddingComponentProvider.l((SafeActivityEmbeddingComponentProvider) this.c);
            case 2:
                return ServiceProvider.D1((ServicesRegistry) this.c);
            default:
                return td_2.p((td_2) this.c);
        }
    }
}
