/*
 * Lazily formats the log line for an orientation callback from the properties' string form.
 */
package io.bidmachine.iab.mraid

class OrientationLogger(private val properties: MraidOrientationProperties) : kotlin.jvm.internal.Lambda<Any?>(
    0
),
    Function0<Any?> {
    override fun invoke(): String = "Callback - onOrientation: $properties"
}
