/*
 * Stateless object implementing three unrelated single-method interfaces, each of which delegates
 * straight to a static call: apply maps an m5_2 through b_2.r, fromBundle rebuilds a
 * SelectionOverride from a Bundle, and onTrackSelectionsInvalidated calls DefaultPreloadManager.g.
 */
package androidx.media3.exoplayer.source.preload;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.applovin.impl.m5_2;
import com.applovin.impl.sdk.ad.b_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class PreloadSelectionAdapter implements TrackSelector.InvalidationListener, Function, Bundleable.Creator {
    @Override
    public Object apply(Object input) {
        return b_2.r((m5_2) input);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return DefaultTrackSelector.SelectionOverride.a(bundle);
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        DefaultPreloadManager.g();
    }
}
