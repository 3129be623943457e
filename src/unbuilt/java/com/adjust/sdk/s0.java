/*
 * Runnable that defers one call picked by b, with two operands held in c and d. The cases cover an
 * ActivityHandler string call, WrapperMessageSender.deliverMessage, applying a style model to a
 * b_2, and SmaatoInterstitialAdapter.b with an Activity.
 */
package com.adjust.sdk;

import android.app.Activity;

import com.lorrafen.wrappers.WrapperMessageSender;
import com.ironsource.adapters.smaato.interstitial.SmaatoInterstitialAdapter;
import com.vallania.sdk.flow.components.video.template.hybrid.b_2;
import com.vallania.sdk.flow.components.video.template.style.model.h;

public final class s0 implements Runnable {
    public final Object d;
    public final Object c;
    public final int b;

    public s0(int i, Object obj, Object obj2) {
        this.b = i;
        // The three-argument constructor stores its first operand in d and its second in c, the
        // reverse of the other two-operand runnables.
        this.d = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ActivityHandler activityHandler = (ActivityHandler) d;
                String str = (String) c;
                ActivityHandler.h(str, activityHandler);
                return;
            case 1:
                // Case 1 passes c then d. So s0(1, x, y) sends deliverMessage(y, x), while the
                // two-string constructor below sends its strings in their given order.
                WrapperMessageSender.deliverMessage((String) c, (String) d);
                return;
            case 2:
                h model = (h) c;
                ((b_2) d).a(model);
                return;
            default:
                Activity activity = (Activity) c;
                SmaatoInterstitialAdapter.b((SmaatoInterstitialAdapter) d, activity);
                return;
        }
    }

    /**
     * Fixes b to 1 and stores str in c and str2 in d. For example, s0("a", "b") runs
     * deliverMessage("a", "b").
     */
    public s0(String str, String str2) {
        this.b = 1;
        this.c = str;
        this.d = str2;
    }
}
