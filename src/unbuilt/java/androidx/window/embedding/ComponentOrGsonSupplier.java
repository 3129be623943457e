/*
 * Three-way supplier: mode 0 returns SafeActivityEmbeddingComponentProvider.x, mode 1 returns
 * n1_2.q, and any other mode builds a Gson configured for x4.a_2.
 */
package androidx.window.embedding;

import com.lorrafen.ads.controller.analytics.attempt.data.serializer.AdProviderDataSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class ComponentOrGsonSupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrGsonSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.x();
            case 1:
                return com.chartboost.sdk.impl.n1_2.q();
            default:
                // A new GsonBuilder and Gson are made per call; registerTypeAdapter binds
                // AdProviderDataSerializer to exactly x4.a_2, not to its subclasses.
                GsonBuilder gsonBuilderRegisterTypeAdapter = new GsonBuilder().registerTypeAdapter(x4.a_2.class, new AdProviderDataSerializer());
                Gson gsonCreate = gsonBuilderRegisterTypeAdapter.create();
                return gsonCreate;
        }
    }
}
