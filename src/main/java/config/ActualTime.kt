package config

/**
 * A server time estimate in seconds, and whether it can be trusted (false after a reboot or with
 * no stored server time).
 */
data class ActualTime(val seconds: Long, val isActual: Boolean)
