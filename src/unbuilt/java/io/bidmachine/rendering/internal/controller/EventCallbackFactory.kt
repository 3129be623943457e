/*
 * Produces a new EventCallback inner instance bound to the given controller.
 */
package io.bidmachine.rendering.internal.controller

class EventCallbackFactory(private val controller: RenderingController) : Function0<Any?>{

    override operator fun invoke(): Any? {
        return controller.EventCallback()
    }
}
