package io.bidmachine.iab.mraid

/**
 * Checks an MRAID command: its prefix stripped, its action known, its parameters present.
 */
interface CommandValidator {
    fun stripPrefix(value: String): String

    fun isKnownAction(value: String): Boolean

    fun hasRequiredParams(value: String, params: Map<String, String>): Boolean
}
