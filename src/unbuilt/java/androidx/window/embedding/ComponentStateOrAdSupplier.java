/*
 * Three-way supplier on a final mode: 0 returns SafeActivityEmbeddingComponentProvider.S, 1
 * returns Ol.f, and any other value returns q4_2.c.
 */
package androidx.window.embedding;

import com.inmobi.media.Ol;
import com.ogury.ad.internal.q4_2;

public final class ComponentStateOrAdSupplier implements h40.a_2 {

    public final int mode;

    public ComponentStateOrAdSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.S();
            case 1:
                return Ol.f();
            default:
                return q4_2.c();
        }
    }
}
