/*
 * Two unrelated static helpers. One creates a fresh AdServices TrustedBiddingData builder. The
 * other hands stylus handwriting delegation acceptance to an InputMethodManager for a view and
 * ignores the boolean that call returns.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.TrustedBiddingData;
import android.view.View;

public final class StylusHandwritingHelper {

    public static TrustedBiddingData.Builder newBuilder() {
        return new TrustedBiddingData.Builder();
    }

    /**
     * Accepts stylus handwriting delegation for the given view.
     */
    public static void acceptStylusHandwriting(android.view.inputmethod.InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
