/*
 * Joins description, failing URL and error code into one log line; nulls print as null.
 */
package io.bidmachine.iab.mraid

internal class OnErrorLog(
    private val description: String?,
    private val failingUrl: String?,
    private val errorCode: Int
) : Function0<Any> {

    override fun invoke(): Any = "onError: $description / $failingUrl / $errorCode"
}
