package com.moloco.sdk.internal.error.crash.anr

import java.io.InputStream

/**
 * Gives the app's recorded process exits.
 */
internal interface ExitReasonProvider {
    fun getExitReasons(maxNum: Int): List<ExitReason>

    /**
     * One process exit, as `ApplicationExitInfo` records it.
     */
    data class ExitReason(
        val reason: Int,
        val timestamp: Long,
        val importance: Int,
        val description: String?,
        val traceInputStream: InputStream?,
    )
}
