/*
 * Supplies a constant log message naming the page-started event.
 */
package io.bidmachine.iab.mraid

internal object OnPageStartedLog : Function0<Any> {
    override fun invoke(): Any = "onPageStarted"
}
