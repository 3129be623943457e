/*
 * No-argument function where selector 0 returns the managed store helper's result and any other
 * selector returns the embedding provider's static M result.
 */
package androidx.compose.runtime.retain;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {

    public final int b;

    public c_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ManagedRetainedValuesStoreKt.a();
            default:
                return SafeActivityEmbeddingComponentProvider.M();
        }
    }
}
