/*
 * Holds a single flag for whether server events are enabled.
 */
package config3

data class ServerEventsConfig(
    val isEnabled: Boolean,
)
