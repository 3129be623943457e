/*
 * Supplier that defers a builder call until get(): kind chooses which static factory receives the
 * stored target, and the work runs again on each get() rather than at construction.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;

import functions.ValueSupplier;

public final class MediaSourceFactorySupplier implements ValueSupplier {
    // Selects which of the merged suppliers get() performs.
    public final int kind;
    public final Object target;

    public MediaSourceFactorySupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.Builder.c((MediaSource.Factory) this.target);
            default:
                // Every kind other than 0 takes this branch, with the target cast to
                // RenderersFactory.
                return ExoPlayer.Builder.v((RenderersFactory) this.target);
        }
    }
}
