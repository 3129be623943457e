/*
 * Runnable that defers one two-operand call picked by b. 0 gives ActivityHandler.w a handler and a
 * subscription, 1 gives EventDispatcher.b a dispatcher and a DrmSessionEventListener, and any
 * other value gives Da.h an ad info and a Da.
 */
package com.adjust.sdk;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.ironsource.Da;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class m implements Runnable {
    public final Object c;
    public final Object d;
    public final int b;

    public m(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ActivityHandler activityHandler = (ActivityHandler) c;
                AdjustPlayStoreSubscription adjustPlayStoreSubscription = (AdjustPlayStoreSubscription) d;
                ActivityHandler.w(activityHandler, adjustPlayStoreSubscription);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) c;
                DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) d;
                DrmSessionEventListener.EventDispatcher.b(eventDispatcher, drmSessionEventListener);
                return;
            default:
                // In the default case the operands are read the other way round: d is the Da and c
                // the LevelPlayAdInfo, and the info goes first to Da.h.
                Da adUnit = (Da) d;
                LevelPlayAdInfo levelPlayAdInfo = (LevelPlayAdInfo) c;
                Da.h(levelPlayAdInfo, adUnit);
                return;
        }
    }
}
