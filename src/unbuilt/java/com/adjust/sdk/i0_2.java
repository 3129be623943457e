/*
 * Runnable with two deferred calls chosen by b: 0 hands c to ActivityHandler.u, and any other
 * value hands it to MaterialButton.a. The single field c is cast per case, so it must match b.
 */
package com.adjust.sdk;

import com.google.android.material.button.MaterialButton;

public final class i0_2 implements Runnable {
    public final Object c;
    public final int b;

    public i0_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ActivityHandler.u((ActivityHandler) c);
                return;
            default:
                MaterialButton.a((MaterialButton) c);
                return;
        }
    }
}
