package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

/**
 * Class representing a list of exception values.
 *
 * @property values The list of exception information.
 */
@Serializable
public class ExceptionValues(
    public val values: List<ExceptionInfo>,
)
