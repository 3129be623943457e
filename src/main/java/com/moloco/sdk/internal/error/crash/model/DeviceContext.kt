package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class representing the device context.
 *
 * @property model The model of the device.
 * @property family The family of the device.
 * @property arch The architecture of the device.
 * @property locale The locale of the device.
 * @property screenHeightPixels The height of the screen in pixels.
 * @property screenWidthPixels The width of the screen in pixels.
 * @property simulator Indicates if the device is a simulator.
 */
@Serializable
public class DeviceContext(
    public val model: String? = null,
    public val family: String? = null,
    public val arch: String? = null,
    public val locale: String? = null,
    @SerialName("screen_height_pixels")
    public val screenHeightPixels: Int? = null,
    @SerialName("screen_width_pixels")
    public val screenWidthPixels: Int? = null,
    public val simulator: Boolean? = null,
)
