/*
 * A stateless zero-argument supplier. The kind code alone chooses which of three no-argument
 * factory calls runs, and no target is stored.
 */
package androidx.compose.foundation;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.inmobi.media.Qq;

import functions.Function0;

public final class ConfigurationSupplier implements Function0 {
    public final int kind;

    public ConfigurationSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OverscrollConfiguration_androidKt.a();
            case 1:
                return SafeActivityEmbeddingComponentProvider.i0();
            // Every kind other than 0 and 1 returns Qq.a().
            default:
                return Qq.a();
        }
    }
}
