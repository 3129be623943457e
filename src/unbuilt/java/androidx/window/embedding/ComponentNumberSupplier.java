/*
 * Mode 0 makes invoke return SafeActivityEmbeddingComponentProvider.N; any other mode lands in the
 * default branch and makes it return Ol.e.
 */
package androidx.window.embedding;

import com.inmobi.media.Ol;

public final class ComponentNumberSupplier implements h40.a_2 {

    public final int mode;

    public ComponentNumberSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.N();
            default:
                return Ol.e();
        }
    }
}
