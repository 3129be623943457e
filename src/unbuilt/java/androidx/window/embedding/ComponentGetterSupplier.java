/*
 * Stateless supplier; invoke returns the result of SafeActivityEmbeddingComponentProvider.G on
 * each call.
 */
package androidx.window.embedding;

public final class ComponentGetterSupplier implements h40.a_2 {

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.G();
    }
}
