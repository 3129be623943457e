/*
 * Single-target adapter: invoke() delivers a stored PreloadException to each listener through
 * BasePreloadManager.d, while apply() maps an m5_2 input by calling b_2.w with the stored target.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.arch.core.util.Function;
import androidx.media3.common.util.ListenerSet;

import com.applovin.impl.m5_2;
import com.applovin.impl.sdk.ad.b_2;

public final class PreloadExceptionDispatcher implements ListenerSet.Event, Function {
    public final Object target;

    public PreloadExceptionDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        // The target is cast to b_2 here but to PreloadException in invoke().
        return b_2.w((b_2) this.target, (m5_2) input);
    }

    @Override
    public void invoke(Object listener) {
        BasePreloadManager.d((PreloadException) this.target, (PreloadManagerListener) listener);
    }
}
