/*
 * Fetches common attributes as a byte array from CoherenceBridge, using the b field of the source
 * given at construction plus two zero arguments. The result may be null.
 */
package com.unity3d.coherence;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CommonAttributes {
    public final a_2 source;

    public CommonAttributes(a_2 source) {
        this.source = source;
    }

    @Nullable
    public final byte[] attributes(@NonNull b_2 request) {
        return CoherenceBridge.getCommonAttributes(this.source.b, 0, 0);
    }
}
