package io.bidmachine.rendering.model.engagedclick;

/**
 * The kinds of creative an engaged click is judged for.
 */
public enum EngagedClickAction {
    REGULAR,
    PLAYABLE,
    LIKELY_PLAYABLE,
    INTERACTIVE_HTML
}
