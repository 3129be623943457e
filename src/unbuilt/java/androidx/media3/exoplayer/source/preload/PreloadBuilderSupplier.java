/*
 * Defers one of two builder calls until get(): kind 0 passes the stored target as a LoadControl to
 * DefaultPreloadManager.Builder.f, and any other kind passes it as a Context to
 * ExoPlayer.Builder.k.
 */
package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import androidx.media3.exoplayer.LoadControl;

import com.google.android.exoplayer2.ExoPlayer;

import functions.ValueSupplier;

public final class PreloadBuilderSupplier implements ValueSupplier {
    // Selects which of the merged suppliers get() performs.
    public final int kind;
    /**
     * Typed Object because the required type depends on kind; a mismatch throws ClassCastException
     * in get().
     */
    public final Object target;

    public PreloadBuilderSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.Builder.f((LoadControl) this.target);
            default:
                return ExoPlayer.Builder.k((Context) this.target);
        }
    }
}
