/*
 * Holds one shared timeout constant of three seconds.
 */
package config

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object ConfigTimeouts {
    public val requestTimeout: Duration = 3.seconds
}
