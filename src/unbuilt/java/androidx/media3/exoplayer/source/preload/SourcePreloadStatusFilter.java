/*
 * Condition that casts its input to PreloadStatus and returns the result of
 * DefaultPreloadManager.SourcePreloadControl.b for it.
 */
package androidx.media3.exoplayer.source.preload;

import functions.Condition;

public final class SourcePreloadStatusFilter implements Condition {
    @Override
    public final boolean apply(Object status) {
        return DefaultPreloadManager.SourcePreloadControl.b((DefaultPreloadManager.PreloadStatus) status);
    }
}
