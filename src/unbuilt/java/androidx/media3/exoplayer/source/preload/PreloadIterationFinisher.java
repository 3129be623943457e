/*
 * Stateless helper whose invoke() passes each listener and the collected FlagSet to
 * BasePreloadManager.f when a ListenerSet iteration ends.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;

import com.inmobi.media.Z9;

public final class PreloadIterationFinisher implements ListenerSet.IterationFinishedEvent {
    public static void reportConcatenated(String prefix, String suffix, Z9 sink, String key) {
        // Joins prefix and suffix, then stores the result under key in sink.
        sink.b(key, new StringBuilder(prefix).append(suffix).toString());
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        BasePreloadManager.f((PreloadManagerListener) listener, flags);
    }
}
