/*
 * One-argument function keyed by selector b: 0 passes the raw value to SaversKt.c0, 1 casts it to
 * requests.Request for Ll.a, and any other value casts it to b_2 for j7_2.a.
 */
package androidx.compose.ui.text;

import com.inmobi.media.Ll;
import com.ogury.ad.internal.b_2;
import com.ogury.ad.internal.j7_2;

public final class p implements h40.l {
    public final int b;

    public p(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.b) {
            case 0:
                return SaversKt.c0(value);
            case 1:
                return Ll.a((requests.Request) value);
            default:
                return j7_2.a((b_2) value);
        }
    }
}
