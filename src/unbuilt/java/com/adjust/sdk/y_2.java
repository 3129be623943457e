/*
 * Runnable that defers one two-operand step picked by b. 0 passes third-party sharing settings and
 * an ActivityHandler to ActivityHandler.U. Any other value delivers an AdPlaybackState through an
 * AdsMediaSource listener.
 */
package com.adjust.sdk;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;

public final class y_2 implements Runnable {
    public final Object c;
    public final Object d;
    public final int b;

    public y_2(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ActivityHandler activityHandler = (ActivityHandler) this.c;
                ActivityHandler.U((AdjustThirdPartySharing) this.d, activityHandler);
                return;
            default:
                AdsMediaSource.c_2 listener = (AdsMediaSource.c_2) this.c;
                AdPlaybackState adPlaybackState = (AdPlaybackState) this.d;
                // The listener's b flag gates delivery. When it is true the playback state is
                // dropped, and onAdPlaybackState on the enclosing source (this$0) is not called.
                if (!listener.b) {
                    listener.this$0.onAdPlaybackState(adPlaybackState);
                    return;
                }
                return;
        }
    }
}
