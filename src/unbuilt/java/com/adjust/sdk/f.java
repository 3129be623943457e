/*
 * Runnable holding a case number and two operands. In run it makes one static call chosen by b: 0
 * ActivityHandler.v, 1 EventDispatcher.i, 2 Da.i, others b0_2.a, each given c then d.
 */
package com.adjust.sdk;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.ironsource.Da;
import com.unity3d.mediation.LevelPlayAdError;

import io.bidmachine.media3.ui.b0_2;

public final class f implements Runnable {
    public final Object c;
    public final Object d;
    public final int b;

    public f(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ActivityHandler.v((ActivityHandler) c, (AdjustEvent) d);
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) c, (DecoderCounters) d);
                return;
            case 2:
                // Case 2 expects c to hold the LevelPlayAdError and d the Da, matching the order
                // Da.i takes them. Storing them the other way throws ClassCastException.
                Da.i((LevelPlayAdError) c, (Da) d);
                return;
            default:
                b0_2.a((b0_2) this.c, (Bitmap) this.d);
                return;
        }
    }
}
