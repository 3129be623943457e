/*
 * Pairs a static style-span helper with a k implementation whose a(Bundle) returns what f1.a
 * builds from that Bundle.
 */
package androidx.media3.extractor.text.cea;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.vallania.sdk.video.exo.f1;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;

public final class b_2 implements k {

    /**
     * style takes a Typeface style such as Typeface.BOLD. Each call adds a new StyleSpan, so
     * repeated calls on one range stack spans instead of replacing them.
     */
    public static void b(int style, SpannableStringBuilder spannableStringBuilder, int start, int end, int flags) {
        spannableStringBuilder.setSpan(new StyleSpan(style), start, end, flags);
    }

    @Override // com.vallania.sdk.video.exo.k
    public l a(Bundle bundle) {
        return f1.a(bundle);
    }
}
