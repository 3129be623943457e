package io.bidmachine.rendering.internal.event

/**
 * Handles a creative's event when it fires.
 */
interface EventHandler {
    fun handle()
}
