package app.util

import platform.PlatformExceptions

/**
 * The one shared PlatformExceptions instance, created when this object is first accessed.
 */
object InstanceHolder {

    @JvmField
    val instance: PlatformExceptions = PlatformExceptions()
}
