/*
 * Validates MRAID commands in three checks: it strips a fixed-length prefix from the command,
 * matches the action name against the known-action set, and confirms that required parameter keys
 * are present for the actions that need them. It keeps no state, so the single shared instance in
 * MraidStrings.VALIDATOR serves every caller.
 */
package io.bidmachine.iab.mraid

class MraidCommandValidator : CommandValidator {

    // Drops the 8-character prefix of the command
    override fun stripPrefix(value: String): String = value.substring(8)

    /**
     * Exact, case-sensitive lookup in MraidStrings.KNOWN_ACTIONS, so "Close" is rejected while
     * "close" passes.
     */
    override fun isKnownAction(value: String): Boolean =
        MraidStrings.KNOWN_ACTIONS.contains(value)

    /**
     * Only key presence is checked, never the values, and any action not listed passes, unknown
     * ones included; for example, setResizeProperties with only width and height fails because
     * offsetX is absent.
     */
    override fun hasRequiredParams(value: String, params: Map<String, String>): Boolean {
        return when (value) {
            "createCalendarEvent" -> params.containsKey("eventJSON")
            "openPrivacySheet" -> params.containsKey("data")
            "open" -> params.containsKey("url")
            "playVideo" -> params.containsKey("url")
            "storePicture" -> params.containsKey("url")
            "setOrientationProperties" -> (
                    params.containsKey("allowOrientationChange")
                            && params.containsKey("forceOrientation")
                    )

            "setResizeProperties" -> params.containsKey("width")
                    && params.containsKey("height")
                    && params.containsKey("offsetX")
                    && params.containsKey("offsetY")
                    && params.containsKey("customClosePosition")
                    && params.containsKey("allowOffscreen")

            "useCustomClose" -> params.containsKey("useCustomClose")
            else -> true
        }
    }
}
