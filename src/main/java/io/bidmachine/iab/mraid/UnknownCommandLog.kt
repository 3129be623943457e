/*
 * Supplies a constant log message reporting that a JS command was not found.
 */
package io.bidmachine.iab.mraid

internal object UnknownCommandLog : Function0<Any> {
    override fun invoke() = "handleJsCommand not found"
}
