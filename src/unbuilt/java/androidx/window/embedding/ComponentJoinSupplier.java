/*
 * Stateless supplier; invoke just returns the result of SafeActivityEmbeddingComponentProvider.J.
 */
package androidx.window.embedding;

public final class ComponentJoinSupplier implements h40.a_2 {

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.J();
    }
}
