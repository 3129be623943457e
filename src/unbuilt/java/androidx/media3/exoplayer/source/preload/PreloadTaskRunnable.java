/*
 * Runnable holding an owner, a payload and a kind; run() casts both objects to the types that kind
 * expects and dispatches to a preload-manager callback, an ad-load failure callback or a playback
 * error report.
 */
package androidx.media3.exoplayer.source.preload;

import android.media.metrics.PlaybackErrorEvent;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2;
import io.bidmachine.ads.networks.gam_dynamic.x0;
import io.bidmachine.media3.exoplayer.analytics.y_2;
import io.bidmachine.utils.a_2;

public final class PreloadTaskRunnable implements Runnable {
    // Selects which of the merged callbacks run() performs.
    public final int kind;
    public final Object owner;
    public final Object payload;

    public PreloadTaskRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BasePreloadManager.a((BasePreloadManager) this.owner, (MediaSource) this.payload);
                return;
            case 1:
                // Turns the LoadAdError into a new a_2 built from the fixed reason a_2.p plus the
                // error's code and message, then passes the adapter and that value to the stored
                // callback.
                c_2.a_2 adListener = (c_2.a_2) this.owner;
                LoadAdError loadAdError = (LoadAdError) this.payload;
                x0.b_2 callback = adListener.c;
                c_2 adapter = adListener.b;
                a_2 reason = a_2.p;
                callback.a(adapter, new a_2(reason, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            // Any kind other than 0 and 1 reports the payload as a PlaybackErrorEvent through d_3.
            default:
                ((y_2) this.owner).d_3.reportPlaybackErrorEvent((PlaybackErrorEvent) this.payload);
                return;
        }
    }
}
