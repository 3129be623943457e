/*
 * Casts its argument and returns ResponseParser.parse's result; a non-null argument of another
 * type throws ClassCastException.
 */
package com.moloco.sdk.acm.http;

import h40.l;

import s10.e_2;

public final class HttpResponseMapper implements l {
    @Override
    public final Object invoke(Object response) {
        return ResponseParser.parse((e_2) response);
    }
}
