/*
 * Three-way supplier on a final mode: 0 gives SafeActivityEmbeddingComponentProvider.B, 1 gives
 * ServiceProvider.W2, and anything else gives an enum serializer.
 */
package androidx.window.embedding;

import com.unity3d.services.core.di.ServiceProvider;

import m20.c_2;

public final class ComponentOrMonthSupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrMonthSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.B();
            case 1:
                return ServiceProvider.W2();
            default:
                // A new serializer is built on each call from the serial name string and the array
                // that c_2.values() returns.
                return kotlinx.serialization.internal.h0_2.createSimpleEnumSerializer("io.ktor.util.date.Month",
                        c_2.values());
        }
    }
}
