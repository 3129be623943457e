/*
 * Runnable that defers one two-operand call picked by b. 0 passes ActivityHandler c and
 * AdjustAdRevenue d to ActivityHandler.r, and any other value passes EventDispatcher c and
 * DecoderCounters d to EventDispatcher.e.
 */
package com.adjust.sdk;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class e_2 implements Runnable {
    public final Object c;
    public final Object d;
    public final int b;

    /**
     * Arguments arrive as case, first operand, second operand. The operands are cast only in run,
     * so a wrong type surfaces when the Runnable executes, not when it is built.
     */
    public e_2(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ActivityHandler activityHandler = (ActivityHandler) c;
                AdjustAdRevenue adjustAdRevenue = (AdjustAdRevenue) d;
                ActivityHandler.r(activityHandler, adjustAdRevenue);
                return;
            default:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) c;
                DecoderCounters decoderCounters = (DecoderCounters) d;
                AudioRendererEventListener.EventDispatcher.e(eventDispatcher, decoderCounters);
                return;
        }
    }
}
