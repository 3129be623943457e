/*
 * Supplies a constant log message for a null or empty URL.
 */
package io.bidmachine.iab.mraid

internal object EmptyUrlLog : Function0<Any> {
    override fun invoke(): Any = "url is null or empty"
}
