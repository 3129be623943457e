/*
 * A no-argument callback whose invoke returns the result of one of three static factories, chosen
 * by the kind fixed at construction.
 */
package androidx.lifecycle.viewmodel.compose;

import com.inmobi.media.e_2;

public final class a_2 implements h40.a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;

        switch (kind) {
            case 0:
                return LocalViewModelStoreOwner.a();
            case 1:
                return com.moloco.sdk.internal.error.crash.anr.a_2.a();
            // Every kind other than 0 and 1, negatives included, lands here.
            default:
                return e_2.a();
        }
    }
}
