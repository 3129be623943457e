/*
 * Lazily builds a log line naming a URL that is reported as missing parameters.
 */
package io.bidmachine.iab.mraid

class MissingParamsLogger(private val url: String) : kotlin.jvm.internal.Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): String {
        return "URL $url is missing parameters"
    }
}
