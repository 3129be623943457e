/*
 * Pairs a static underline-span helper with a k implementation whose a(Bundle) returns what e1.a
 * builds from that Bundle.
 */
package androidx.media3.extractor.text.cea;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

import com.vallania.sdk.video.exo.e1;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;

import callbacks.ExceptionCallback;

public final class a_2 implements k, ExceptionCallback {

    /**
     * The span covers start up to end, excluding end, and flags take the Spanned SPAN_* values;
     * setSpan throws if the range lies outside the builder.
     */
    public static void b(SpannableStringBuilder spannableStringBuilder, int start, int end, int flags) {
        spannableStringBuilder.setSpan(new UnderlineSpan(), start, end, flags);
    }

    @Override // com.vallania.sdk.video.exo.k
    public l a(Bundle bundle) {
        return e1.a(bundle);
    }

    @Override // callbacks.ExceptionCallback
    public void a(Exception exc) {
    }
}
