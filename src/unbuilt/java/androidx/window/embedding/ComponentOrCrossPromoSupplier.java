/*
 * Supplier that returns SafeActivityEmbeddingComponentProvider.W for mode 0; any other mode reads
 * CrossPromoPlugin.a and then returns the value of b_2.b.a.
 */
package androidx.window.embedding;

import com.lorrafen.crosspromo.unity.CrossPromoPlugin;

import kk.b_2;
import kk.c_2;

public final class ComponentOrCrossPromoSupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrCrossPromoSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.W();
            default:
                {
                    // reading the plugin instance makes sure its class is initialised first
                    CrossPromoPlugin plugin = CrossPromoPlugin.a;
                    // The result is cast to c_2, so a value of another type throws
                    // ClassCastException here instead of reaching the caller.
                    return (c_2) b_2.b.a();
                }
        }
    }
}
