package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

/**
 * Class representing debug meta information.
 *
 * @property images The list of exception groups.
 */
@Serializable
class DebugMeta(
    val images: List<ExceptionGroup>,
)
