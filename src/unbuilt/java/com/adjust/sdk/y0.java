/*
 * Runnable holding an Android Context and a case number: b 0 passes the context to
 * AdjustInstance.c, and any other value passes it to d.b.
 */
package com.adjust.sdk;

import android.content.Context;

import com.adsurge.adn.G0.d;

public final class y0 implements Runnable {
    public final Context c;
    public final int b;

    public y0(Context context, int i) {
        this.b = i;
        this.c = context;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                AdjustInstance.c(c);
                return;
            default:
                d.b(c);
                return;
        }
    }
}
