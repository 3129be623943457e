/*
 * Immutable record of one engaged-click occurrence: the action code, profile action, source code,
 * optional diff scores and how long the interaction lasted. toString turns it into a readable
 * line, mapping numeric codes to names.
 */
package io.bidmachine.rendering.model.engagedclick;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EngagedClickEvent {

    public final int engagedClickAction;

    @NotNull
    public final EngagedClickAction profile;
    public final int source;

    /**
     * Null when no diff score was measured; toString then prints the word null.
     */
    @Nullable
    public final Double diffScore;
    @Nullable
    public final Double ambientDiff;

    public final long interactionDurationMs;

    public EngagedClickEvent(
            int engagedClickAction, @NotNull EngagedClickAction profile, int source,
            @Nullable Double diffScore, @Nullable Double ambientDiff, long interactionDurationMs
    ) {
        this.engagedClickAction = engagedClickAction;
        this.profile = profile;
        this.source = source;
        this.diffScore = diffScore;
        this.ambientDiff = ambientDiff;
        this.interactionDurationMs = interactionDurationMs;
    }

    @NotNull
    @Override
    public final String toString() {
        String clickActionName;

        // Only codes 1, 2 and 3 have names; any other value, including 0, is shown as the text
        // "null".
        switch (engagedClickAction) {
            case 1:
                clickActionName = "EXPAND";
                break;

            case 2:
                clickActionName = "COLLAPSE";
                break;

            case 3:
                clickActionName = "VISUAL_DIFF";
                break;

            default:
                clickActionName = "null";
                break;
        }

        // The source code is converted through EngagedClickSource.getName, while the profile is
        // printed using its own toString.
        return "engagedClickAction - " +
                clickActionName +
                ", profile - " +
                profile +
                ", source - " +
                EngagedClickSource.getName(source) +
                ", diffScore - " +
                diffScore +
                ", ambientDiff - " +
                ambientDiff +
                ", interactionDurationMs - " +
                interactionDurationMs;
    }
}
