/*
 * Packs one of three deferred actions into a Runnable, chosen by the selector stored with the
 * target object.
 */
package androidx.compose.material.ripple;

import android.content.SharedPreferences;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class c_2 implements Runnable {

    public final Object c;

    public final int b;

    public c_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                RippleHostView.a((RippleHostView) this.c);
                return;
            case 1:
                ((SharedPreferences.Editor) this.c).commit();
                return;
            // Any selector other than 0 or 1 closes the view.
            default:
                ((MRAIDView) this.c).close();
                return;
        }
    }
}
