/*
 * No-argument function with only a selector: 0 returns the retained store registry helper's
 * result, and any other value returns the service provider's static P result.
 */
package androidx.compose.runtime.retain;

import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class k implements Function0 {

    public final int b;

    public k(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return RetainedValuesStoreRegistryKt.a();
            default:
                return ServiceProvider.P();
        }
    }
}
