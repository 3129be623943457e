/*
 * Stateless supplier; invoke returns SafeActivityEmbeddingComponentProvider.Y unchanged.
 */
package androidx.window.embedding;

public final class ComponentYieldSupplier implements h40.a_2 {

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.Y();
    }
}
