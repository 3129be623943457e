/*
 * Adapts an EventHandler to a no-argument function, so each invocation calls its handle method
 * once.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.event.EventHandler

class EventHandlerReference(private val eventHandler: EventHandler) : kotlin.jvm.functions.Function0<kotlin.Unit>{

    override operator fun invoke() {
        eventHandler.handle()
    }
}
