/*
 * Stateless supplier; invoke returns SafeActivityEmbeddingComponentProvider.r on each call.
 */
package androidx.window.embedding;

public final class ComponentRouteSupplier implements h40.a_2 {

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.r();
    }
}
