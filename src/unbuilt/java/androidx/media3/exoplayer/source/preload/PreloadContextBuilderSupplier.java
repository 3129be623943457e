/*
 * Supplier that keeps a Context and, on each get(), passes it to DefaultPreloadManager.Builder.e
 * for kind 0 or to ExoPlayer.Builder.j for any other kind.
 */
package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

import functions.ValueSupplier;

public final class PreloadContextBuilderSupplier implements ValueSupplier {
    /**
     * Typed Context rather than Object, since both branches need the same type and no cast is
     * made.
     */
    public final Context context;
    // Selects which of the merged suppliers get() performs.
    public final int kind;

    public PreloadContextBuilderSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.Builder.e(this.context);
            default:
                return ExoPlayer.Builder.j(this.context);
        }
    }
}
