/*
 * One-argument function chosen by selector b: 0 passes the raw value to Savers_androidKt.f, and
 * any other value casts it to ConsentRecord and converts it with fromConsentRecord.
 */
package androidx.compose.ui.text;

import com.lorrafen.ads.fragmentation.AmazonFragment;

import consent.ConsentRecord;

public final class g1_2 implements h40.l {
    public final int b;

    public g1_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.b) {
            case 0:
                return Savers_androidKt.f(value);
            default:
                return AmazonFragment.fromConsentRecord((ConsentRecord) value);
        }
    }
}
