/*
 * On each get(), feeds the stored target to one of two builder factories: as a Context to
 * DefaultPreloadManager.Builder.b for kind 0, otherwise as a MediaSource.Factory to
 * ExoPlayer.Builder.c.
 */
package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import functions.ValueSupplier;

public final class PreloadContextSupplier implements ValueSupplier {
    // Selects which of the merged suppliers get() performs.
    public final int kind;
    public final Object target;

    public PreloadContextSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.Builder.b((Context) this.target);
            default:
                // This MediaSource.Factory is the com.google.android.exoplayer2 type, not the
                // media3 one.
                return ExoPlayer.Builder.c((MediaSource.Factory) this.target);
        }
    }
}
