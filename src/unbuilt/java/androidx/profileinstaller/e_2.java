/*
 * A Runnable whose run() picks one of three static calls by the kind given at construction. It
 * casts the stored target to the type that call takes.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.applovin.impl.sdk.l;

public final class e_2 implements Runnable {

    // Selects which target run() dispatches to.
    public final int b;

    /**
     * The runtime type must match the kind: a Context for 0, the interstitial controller for 1,
     * and an l for any other value.
     */
    public final Object c;

    public e_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                ProfileInstallerInitializer.b((Context) this.c);
                return;
            case 1:
                DTBAdMRAIDInterstitialController.g((DTBAdMRAIDInterstitialController) this.c);
                return;
            // Any kind other than 0 or 1, including negative values, falls through to here.
            default:
                l.k((l) this.c);
                return;
        }
    }
}
