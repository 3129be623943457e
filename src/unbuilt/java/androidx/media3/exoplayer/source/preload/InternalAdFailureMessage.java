/*
 * One wrapped object serves two roles: as a ListenerSet event it forwards a MediaSource and each
 * listener to BasePreloadManager.e, and as a lazy supplier it builds an error message string.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaSource;

import io.bidmachine.ads.networks.gam_dynamic.x0;
import io.bidmachine.utils.lazy.b_2;

public final class InternalAdFailureMessage implements ListenerSet.Event, b_2 {
    public final Object target;

    public InternalAdFailureMessage(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        // The target is cast to x0 here but to MediaSource in invoke(), so a target fitting only
        // one of those types supports only that role.
        return "(" + ((x0) this.target).e + ") Can't create InternalAd";
    }

    @Override
    public void invoke(Object listener) {
        BasePreloadManager.e((MediaSource) this.target, (PreloadManagerListener) listener);
    }
}
