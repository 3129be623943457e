package io.bidmachine.util;

import org.jetbrains.annotations.NotNull;

/**
 * An item known by a string key.
 */
public interface KeyedItem {

    @NotNull
    String getKey();
}
