/*
 * Supplies a constant log message naming the render-process-gone event.
 */
package io.bidmachine.iab.mraid

internal object OnRenderProcessGoneLog : Function0<Any> {
    override fun invoke(): Any = "onRenderProcessGone"
}
