/*
 * Supplies a constant log message naming the page-commit-visible event.
 */
package io.bidmachine.iab.mraid

internal object OnPageCommitVisibleLog : Function0<Any> {
    override fun invoke(): Any = "onPageCommitVisible"
}
