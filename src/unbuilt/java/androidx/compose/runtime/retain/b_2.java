/*
 * No-argument function that chooses among three static factories that take no input. Selectors 0
 * and 1 are fixed, and any other value uses the last.
 */
package androidx.compose.runtime.retain;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {

    public final int b;

    public b_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        // No target is stored, so each branch depends only on the selector.
        switch (this.b) {
            case 0:
                return LocalRetainedValuesStoreKt.b();
            case 1:
                return SafeActivityEmbeddingComponentProvider.g0();
            default:
                return ServiceProvider.L2();
        }
    }
}
