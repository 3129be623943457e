/*
 * Returns a fresh LeaveCustomAudienceRequest builder, so no two calls ever share builder state.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public final class LeaveAudienceBuilders {
    public static LeaveCustomAudienceRequest.Builder newBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
