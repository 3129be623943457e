/*
 * Condition that casts its input to PreloadStatus and returns the result of
 * DefaultPreloadManager.SourcePreloadControl.c for it.
 */
package androidx.media3.exoplayer.source.preload;

import functions.Condition;

public final class SourcePreloadReadyFilter implements Condition {
    @Override
    public final boolean apply(Object status) {
        return DefaultPreloadManager.SourcePreloadControl.c((DefaultPreloadManager.PreloadStatus) status);
    }
}
