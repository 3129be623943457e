/*
 * Immutable pairing of an engaged-click action with an integer source code.
 */
package io.bidmachine.rendering.model.engagedclick;

import org.jetbrains.annotations.NotNull;

public final class EngagedClickProfile {

    /**
     * Shared fallback profile using the REGULAR action and source code 3; being static, every
     * caller gets the same instance.
     */
    @NotNull
    public static final EngagedClickProfile defaultProfile = new EngagedClickProfile(
            EngagedClickAction.REGULAR, 3
    );

    @NotNull
    public final EngagedClickAction profileType;
    public final int profileSource;

    public EngagedClickProfile(@NotNull EngagedClickAction engagedClickAction, int source) {
        this.profileType = engagedClickAction;
        this.profileSource = source;
    }
}
