/*
 * Stateless supplier; invoke returns SafeActivityEmbeddingComponentProvider.i on each call.
 */
package androidx.window.embedding;

public final class ComponentSupplier implements h40.a_2 {

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.i();
    }
}
