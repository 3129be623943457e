/*
 * Stateless supplier whose invoke simply returns the result of
 * SafeActivityEmbeddingComponentProvider.d0.
 */
package androidx.window.embedding;

public final class ComponentDateSupplier implements h40.a_2 {

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.d0();
    }
}
