/*
 * Runnable carrying three operands and a case number. 0 passes handler c, purchase d and listener
 * e to ActivityHandler.F, and any other value passes c, d and e in that order to Fa.d.
 */
package com.adjust.sdk;

import com.ironsource.Fa;
import com.ironsource.L2;
import com.ironsource.f3_2;

public final class p implements Runnable {
    public final Object c;
    public final Object d;
    public final Object e;
    public final int b;

    /**
     * Unlike the two-operand runnables, this constructor takes the case number last.
     */
    public p(Object obj, Object obj2, Object obj3, int i) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ActivityHandler.F((ActivityHandler) this.c, (AdjustPlayStorePurchase) this.d, (OnPurchaseVerificationFinishedListener) this.e);
                return;
            default:
                Fa manager = (Fa) this.c;
                L2 request = (L2) this.d;
                f3_2 callback = (f3_2) this.e;
                Fa.d(manager, request, callback);
                return;
        }
    }
}
