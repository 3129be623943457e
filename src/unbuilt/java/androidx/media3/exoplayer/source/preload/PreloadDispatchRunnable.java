/*
 * Runnable carrying an owner, a payload and a kind, so that a two-argument callback can be posted
 * and run later; run() casts both objects to the types that kind expects. Its six cases cover
 * preload-manager, decoder, ad-revenue, audio-error and banner callbacks.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.android.gms.ads.AdValue;
import com.inmobi.ads.InMobiBanner;
import com.vallania.sdk.video.exo.audio.v_2;
import com.vallania.sdk.video.exo.decoder.d;
import com.vallania.sdk.video.exo.video.w_2;

import callbacks.Callback;

import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i;
import io.bidmachine.media3.common.util.h0_2;
import io.bidmachine.media3.exoplayer.audio.k;
import io.bidmachine.media3.exoplayer.n0_2;

public final class PreloadDispatchRunnable implements Runnable {
    // Selects which of the merged callbacks run() performs.
    public final int kind;
    /**
     * The owner receives the call and the payload is its argument; their required types vary by
     * kind.
     */
    public final Object owner;
    public final Object payload;

    public PreloadDispatchRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                BasePreloadManager.b((BasePreloadManager) owner, (MediaSource) payload);
                return;
            case 1:
                ((v_2) owner).c((d) payload);
                return;
            case 2:
                c_2.b_2 revenueListener = (c_2.b_2) owner;
                AdValue adValue = (AdValue) payload;
                // Converts the AdValue through i.b before handing it to the listener's a.h.
                revenueListener.a.h(i.b(adValue));
                return;
            case 3:
                k audioTask = (k) owner;
                Exception error = (Exception) payload;
                n0_2.a_2 eventListener = audioTask.b;
                int unusedValue = h0_2.a;
                // Forwards the codec Exception to onAudioCodecError on s_2 of the event listener's
                // outer instance, which it reaches through this$0.
                eventListener.this$0.s_2.onAudioCodecError(error);
                return;
            case 4:
                InMobiBanner.a((InMobiBanner) owner, (Callback) payload);
                return;
            // Kind 5 and any other value outside 0 to 4 take this branch.
            default:
                ((w_2) owner).c((d) payload);
                return;
        }
    }
}
