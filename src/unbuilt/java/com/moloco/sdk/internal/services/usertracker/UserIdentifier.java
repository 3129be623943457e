/*
 * Implements UserIdGenerator. generate returns the string that one library call produces for a
 * fixed argument.
 */
package com.moloco.sdk.internal.services.usertracker;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class UserIdentifier implements UserIdGenerator {
    public static final int STABILITY_FLAG = 0;

    @Override
    @NotNull
    public String generate() {
        return androidx.collection.g_2.a("toString(...)");
    }
}
