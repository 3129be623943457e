package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sentry User data model
 * Properties
 *   ip_address - An IP address of the user
 */
@Serializable
internal class SentryUser(
    @SerialName("ip_address")
    val ipAddress: String = DEFAULT_IP_ADDRESS,
) {
    companion object {
        /**
         * Sentry replaces this placeholder with the IP address the event arrived from.
         */
        const val DEFAULT_IP_ADDRESS = "{{auto}}"
    }
}
