/*
 * Creates a new, unconfigured AdServices measurement DeletionRequest builder for the caller to
 * fill in and build.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.DeletionRequest;

public final class ConsentManagerImpl {
    public static DeletionRequest.Builder newBuilder() {
        return new DeletionRequest.Builder();
    }
}
