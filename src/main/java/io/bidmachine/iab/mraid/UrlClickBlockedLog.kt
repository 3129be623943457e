/*
 * Supplies a constant log message saying a URL is not opened without a prior click.
 */
package io.bidmachine.iab.mraid

internal object UrlClickBlockedLog : Function0<Any> {
    override fun invoke(): Any = "Can't open url because webView wasn't clicked"
}
