/*
 * A Runnable that carries a kind selector and two objects and dispatches on kind when run. Kind 0
 * runs an AudioManagerCompat step with a context and a condition variable. Kind 1 passes an ad to
 * a handler class. Any other kind reports a codec error to a video listener.
 */
package androidx.media3.common.audio;

import android.content.Context;

import androidx.media3.common.util.ConditionVariable;

import com.adsurge.adn.ads.AdSurgeAd;

import io.bidmachine.media3.common.util.h0_2;
import io.bidmachine.media3.exoplayer.video.w_2;

public final class c_2 implements Runnable {
    public final int kind;
    public final Object context;
    public final Object payload;

    public c_2(int kind, Object context, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override  // java/lang/Runnable
    public final void run() {
        int kind = this.kind;
        Object arg = this.payload;
        Object context = this.context;

        switch (kind) {
            case 0:
                AudioManagerCompat.a(((Context)context), ((ConditionVariable)arg));
                return;
            case 1:
                com.adsurge.adn.r.d.a(((com.adsurge.adn.r.d)context), ((AdSurgeAd)arg));
                return;
            default:
                // In the default case, context must be the dispatcher and payload an Exception;
                // the listener is read from the dispatcher's b field when the task runs, not when
                // it was created.
                w_2.a_2 dispatcher = (w_2.a_2)context;
                w_2 listener = dispatcher.b;
                // Reading the static field initialises the utility class.
                int ignored = h0_2.a;
                listener.onVideoCodecError(((Exception)arg));
                return;
        }
    }

}
