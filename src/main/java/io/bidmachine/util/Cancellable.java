package io.bidmachine.util;

/**
 * A task whose cancelled state can be set.
 */
public interface Cancellable {

    void setCancelled(boolean cancelled);
}
