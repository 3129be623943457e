/*
 * Stateless supplier whose invoke simply returns the result of
 * SafeActivityEmbeddingComponentProvider.D.
 */
package androidx.window.embedding;

public final class ComponentDefaultSupplier implements h40.a_2 {

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.D();
    }
}
