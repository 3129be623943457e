/*
 * Supplier whose get() passes the stored target as a media3 RenderersFactory to
 * DefaultPreloadManager.Builder.g for kind 0, or as a Context to ExoPlayer.Builder.b for any other
 * kind.
 */
package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import androidx.media3.exoplayer.RenderersFactory;

import com.google.android.exoplayer2.ExoPlayer;

import functions.ValueSupplier;

public final class RenderersFactorySupplier implements ValueSupplier {
    // Selects which of the merged suppliers get() performs.
    public final int kind;
    /**
     * Cast without checking in get(), so its type must match kind.
     */
    public final Object target;

    public RenderersFactorySupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.Builder.g((RenderersFactory) this.target);
            default:
                return ExoPlayer.Builder.b((Context) this.target);
        }
    }
}
