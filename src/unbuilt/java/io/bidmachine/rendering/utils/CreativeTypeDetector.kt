package io.bidmachine.rendering.utils

import io.bidmachine.rendering.model.engagedclick.EngagedClickAction
import io.bidmachine.rendering.model.engagedclick.EngagedClickProfile

/**
 * Detects the loaded ad creative type from the raw ADM string using
 * heuristics. This is a best-effort classifier — it does not parse
 * full MRAID markup.
 */
object CreativeTypeDetector {

    // --- Markers & Configuration ---

    private val playableMarkers = listOf(
        "appdata.playable", "\"type\":\"p\"", "playable_click",
        "engaged_click_tracker", "tmlPlay", "window.dapi", "playable.js", "asset_provider=luna",
        "af_ad_type=playable",
        "af_ad_format=playable",
        "game.js",
        "playableInteraction",
        "playablefactory"
    ).map { it.lowercase() }

    /**
     * Checked only after no playable marker matched. The list is lowercased so mixed-case entries
     * such as "requestAnimationFrame" still match the lowercased markup.
     */
    private val canvasMarkers = listOf(
        "<canvas", "webgl", "requestAnimationFrame", "ontouchstart",
        "phaser", "pixi", "cocos", "createjs", "playcanvas", "three.js", "bamAdConfig"
    ).map { it.lowercase() }

    // Matched against lowercased markup, so case must be ignored
    private val touchPatterns = listOf(
        Regex("""addEventListener\s*\(\s*["'`]?(touch|pointer)""", RegexOption.IGNORE_CASE)
    )

    /**
     * This pattern has no IGNORE_CASE and only ever runs on lowercased markup, so it must stay
     * lowercase. "http" also covers "https" sources.
     */
    private val scriptSrcPattern = Regex("""<script[^>]*src\s*=\s*["']?http""")

    // --- Main Classification ---

    /**
     * Classifies the ad markup and returns an [EngagedClickProfile].
     */
    fun classify(adm: String): EngagedClickProfile {
        // The markup is lowercased once, so every marker check below can use a plain
        // case-sensitive contains.
        val lower = adm.lowercase()

        // 1. Playable markers
        if (playableMarkers.any { lower.contains(it, ignoreCase = false) }) {
            // Playable markers win over every other rule, so markup carrying both playable and
            // canvas markers is classified as playable.
            return EngagedClickProfile(
                action = EngagedClickAction.LIKELY_PLAYABLE,
                noInteractionTime = 2,
            )
        }

        // 2. Interactive HTML/Canvas (non-playable)
        if (canvasMarkers.any { lower.contains(it, ignoreCase = false) }) {
            return EngagedClickProfile(
                action = EngagedClickAction.INTERACTIVE_HTML,
                noInteractionTime = 2
            )
        }

        if (touchPatterns.any { it.containsMatchIn(lower) }) {
            return EngagedClickProfile(
                action = EngagedClickAction.INTERACTIVE_HTML,
                noInteractionTime = 2
            )
        }

        // Short markup that loads a remote script
        if (lower.length <= 1500 && scriptSrcPattern.containsMatchIn(lower)) {
            return EngagedClickProfile(
                action = EngagedClickAction.INTERACTIVE_HTML,
                noInteractionTime = 2
            )
        }

        // 3. Default profile
        return EngagedClickProfile.DEFAULT
    }
}
