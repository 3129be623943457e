/*
 * Supplies a constant log message saying a privacy sheet could not be parsed.
 */
package io.bidmachine.iab.mraid

internal object PrivacySheetParseErrorLog : Function0<Any> {
    override fun invoke(): Any = "Callback - can't parse privacy sheet"
}
