/*
 * Contract for one request call: it takes an HttpRequest, a configure callback and a continuation,
 * and returns Object.
 */
package com.moloco.sdk.acm.http;

import f20.m;

import h40.l;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r30.i0_2;
import r30.s;

import w30.e_2;

public interface HttpClient {
    @Nullable
    Object execute(@NotNull HttpRequest httpRequest, @NotNull l<? super m, i0_2> configure, @NotNull e_2<? super s<String>> continuation);
}
