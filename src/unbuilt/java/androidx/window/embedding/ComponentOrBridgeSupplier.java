/*
 * Two-way supplier keyed by a final mode: 0 calls SafeActivityEmbeddingComponentProvider.I and
 * every other value calls l6_2.b, with the call made afresh on each invoke.
 */
package androidx.window.embedding;

import com.chartboost.sdk.impl.l6_2;

public final class ComponentOrBridgeSupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrBridgeSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.I();
            default:
                return l6_2.b();
        }
    }
}
