/*
 * Runnable that, by b, hands its single operand either to ActivityHandler.j or to t2_2.a. The
 * operand is cast only when run.
 */
package com.adjust.sdk;

import com.vungle.ads.internal.t2_2;

public final class w_2 implements Runnable {
    public final Object c;
    public final int b;

    public w_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ActivityHandler.j((ActivityHandler) c);
                return;
            default:
                t2_2.a((t2_2) c);
                return;
        }
    }
}
