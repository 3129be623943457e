/*
 * Holds MRAID constants and helpers for scanning markup: the quote characters, the recognized
 * command names and a shared validator. findQuoteRanges marks the quoted spans of a text, and
 * indexOfTagEnd uses those spans to skip tag matches that fall inside quotes, so the ranges must
 * be computed from the same text that is searched.
 */
package io.bidmachine.iab.mraid

import java.util.regex.Pattern

object MraidStrings {

    /**
     * Each of these characters opens a span that only the same character closes.
     */
    val QUOTE_CHARS = listOf('\"', '\'', '`')

    val KNOWN_ACTIONS = setOf(
        "close",
        "expand",
        "open",
        "playVideo",
        "resize",
        "setOrientationProperties",
        "setResizeProperties",
        "useCustomClose",
        "noFill",
        "loaded",
        "AdStarted",
        "AdStopped",
        "AdSkipped",
        "AdSkippableStateChange",
        "AdVideoStart",
        "AdVideoFirstQuartile",
        "AdVideoMidpoint",
        "AdVideoThirdQuartile",
        "AdVideoComplete",
        "AdUserClose",
        "AdPaused",
        "AdPlaying",
        "AdClickThru",
        "AdLog",
        "AdError",
        "createCalendarEvent",
        "storePicture",
        "openPrivacySheet"
    )

    val VALIDATOR: CommandValidator = MraidCommandValidator()

    /**
     * Treats any non-negative index as found, following the -1 not-found convention that
     * indexOfTagEnd also returns.
     */
    fun isIndexValid(index: Int): Boolean = index > -1

    // Collects the index ranges of quoted substrings, honoring backslash escapes
    fun findQuoteRanges(text: String): List<IntRange> {
        if (text.isEmpty()) return emptyList()
        val quoteRanges = mutableListOf<IntRange>()
        var index = 0
        // Holds the opening character and index of the quote that is currently open, or null when
        // the scan is outside quotes.
        var activeQuote: Pair<Char, Int>? = null
        var inBackslash = false
        while (index < text.length) {
            val currentChar = text[index]
            val currentIndex = index
            index = currentIndex + 1
            // Backslashes toggle the escape state, so two in a row cancel each other and the quote
            // that follows them still counts.
            if (currentChar == '\\') {
                inBackslash = !inBackslash
            } else {
                if (!inBackslash) {
                    if (activeQuote == null) {
                        if (QUOTE_CHARS.contains(currentChar)) {
                            activeQuote = Pair(currentChar, currentIndex)
                        }
                    } else if (currentChar == activeQuote.first) {
                        // The range includes both quote characters; for the text 'ab' it is 0..3.
                        quoteRanges.add(IntRange(activeQuote.second, currentIndex))
                        activeQuote = null
                    }
                }
                // Any character other than a backslash ends an escape, whether or not that
                // character was used as a quote.
                inBackslash = false
            }
        }
        // A quote still open at the end of the text adds no range.
        return quoteRanges
    }

    // Returns the end of the first tag match lying outside the quoted ranges, or -1
    fun indexOfTagEnd(text: String, tag: String, quoteRanges: List<IntRange>): Int {
        if (text.isEmpty() || tag.isEmpty()) return -1
        val matcher = Pattern.compile(
            "<$tag",
            Pattern.CASE_INSENSITIVE
        ).matcher(text)
        while (matcher.find()) {
            val matchEnd = matcher.end()
            // This is the index of the tag's last character; for "<b" found at index 0, matchEnd
            // is 2 and tagEnd is 1.
            val tagEnd = matchEnd - 1
            if (quoteRanges.isEmpty()) return matchEnd
            // For the text "<b" <b, the range is 0..3, so the first match (tagEnd 2) is skipped
            // and the second match returns 7.
            if (!quoteRanges.any { range -> tagEnd >= range.first && tagEnd <= range.last }) return matchEnd
        }
        return -1
    }
}
