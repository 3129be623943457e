/*
 * Each invoke returns SafeActivityEmbeddingComponentProvider.O when the constructor got 0 and O6.a
 * for every other mode value.
 */
package androidx.window.embedding;

import com.inmobi.media.O6;

public final class ComponentOrMediaSupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrMediaSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.O();
            default:
                return O6.a();
        }
    }
}
