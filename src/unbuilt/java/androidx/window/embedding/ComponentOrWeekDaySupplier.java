/*
 * Three-way supplier: 0 gives SafeActivityEmbeddingComponentProvider.q, 1 gives ServiceProvider.E,
 * and other modes give an enum serializer.
 */
package androidx.window.embedding;

import com.unity3d.services.core.di.ServiceProvider;

public final class ComponentOrWeekDaySupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrWeekDaySupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.q();
            case 1:
                return ServiceProvider.E();
            default:
                // Builds a fresh serializer on each call from the serial name string and the array
                // that m20.d.values() returns.
                return kotlinx.serialization.internal.h0_2.createSimpleEnumSerializer("io.ktor.util.date.WeekDay",
                        m20.d.values());
        }
    }
}
