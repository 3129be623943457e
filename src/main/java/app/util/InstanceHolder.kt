package app.util

/**
 * The one shared SuppressedExceptions instance, created when this object is first accessed.
 */
object InstanceHolder {

    @JvmField
    val instance: SuppressedExceptions = SuppressedExceptions()
}
