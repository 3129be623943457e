/*
 * Adapts NativeAdViews.create to q_2 by casting the first argument to Context and the other two to
 * v40.i.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;

import h40.q_2;

public final class NativeViewFactory implements q_2 {
    @Override // h40.q_2
    public final Object invoke(Object p0, Object p1, Object p2) {
        return NativeAdViews.create((Context) p0, (v40.i) p1, (v40.i) p2);
    }
}
