/*
 * Defers one of two calls on a stored value. Kind 0 passes a Context to
 * NativeParserProvider.create, and any other kind passes an m1 to bh_2.a.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import android.content.Context;

import com.chartboost.sdk.impl.bh_2;
import com.chartboost.sdk.impl.m1;

public final class NativeParserSupplier implements h40.a_2 {
    public final int kind;
    public final Object value;

    /**
     * The value must match the kind, or the cast in invoke throws ClassCastException.
     */
    public NativeParserSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // h40.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NativeParserProvider.create((Context) this.value);
            default:
                return bh_2.a((m1) this.value);
        }
    }
}
