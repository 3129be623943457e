/*
 * Three-way supplier keyed by a final mode: 0 returns SafeActivityEmbeddingComponentProvider.a, 1
 * returns ServiceProvider.n3, and every other value, negatives included, returns ni_2.f.
 */
package androidx.window.embedding;

import com.chartboost.sdk.impl.ni_2;
import com.unity3d.services.core.di.ServiceProvider;

public final class ComponentOrServiceOrNiSupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrServiceOrNiSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.a();
            case 1:
                return ServiceProvider.n3();
            default:
                return ni_2.f();
        }
    }
}
