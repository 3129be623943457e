package delay

/**
 * How long showing an ad of one format is held back.
 */
sealed class AdShowDelay {
    object None : AdShowDelay()
}

data class AdShowDelayState(
    val interstitial: AdShowDelay,
    val rewarded: AdShowDelay,
    val banner: AdShowDelay,
)
