/*
 * Holds the three engaged-click tuning values and replaces any value that is not positive with a
 * built-in default.
 */
package io.bidmachine.rendering.model.engagedclick;

public final class EngagedClickThresholds {

    private static final int defaultWindowSize = 128;
    private static final double defaultDiffThreshold = 0.12;
    private static final double defaultAmbientThreshold = 1.3;

    public final int windowSize;

    public final double diffThreshold;
    public final double ambientThreshold;

    public EngagedClickThresholds(
            int windowSize, double diffThreshold, double ambientThreshold
    ) {
        // The negated comparison also sends NaN to the default, since NaN > 0 is false; for
        // example (0, 0.5, -1) yields windowSize 128, diffThreshold 0.5 and ambientThreshold 1.3.
        Integer interimWindowSize = !(windowSize > 0) ? null : windowSize;
        this.windowSize = interimWindowSize != null ? interimWindowSize : defaultWindowSize;

        Double interimDiffThreshold = !(diffThreshold > 0) ? null : diffThreshold;
        this.diffThreshold = interimDiffThreshold != null ? interimDiffThreshold : defaultDiffThreshold;

        Double interimAmbientThreshold = !(ambientThreshold > 0) ? null : ambientThreshold;
        this.ambientThreshold = interimAmbientThreshold != null ? interimAmbientThreshold : defaultAmbientThreshold;
    }
}
