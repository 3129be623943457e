/*
 * Supplies a constant log message naming the page-finished event.
 */
package io.bidmachine.iab.mraid

internal object OnPageFinishedLog : Function0<Any> {
    override fun invoke(): Any = "onPageFinished"
}
