/*
 * Runnable that defers one two-operand call picked by b. 0 passes ActivityHandler c and
 * AdjustEvent d to ActivityHandler.N, 1 hands listener c and ue_2 d to Ge.u, and any other value
 * passes a callback and a map to a_2.h.
 */
package com.adjust.sdk;

import com.ironsource.Ge;
import com.ironsource.ue_2;
import com.ironsource.ye_2;

import java.util.HashMap;

public final class h0_2 implements Runnable {
    public final Object c;
    public final Object d;
    public final int b;

    public h0_2(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ActivityHandler.N((ActivityHandler) this.c, (AdjustEvent) this.d);
                return;
            case 1:
                ye_2 listener = (ye_2) this.c;
                Ge.u(listener, (ue_2) this.d);
                return;
            default:
                com.mbridge.msdk.config.manager.callback.a_2 callback = (com.mbridge.msdk.config.manager.callback.a_2) this.c;
                // d is cast to the concrete HashMap class, so any other Map implementation throws
                // here.
                com.mbridge.msdk.config.manager.a_2.h(callback, (HashMap) this.d);
                return;
        }
    }
}
