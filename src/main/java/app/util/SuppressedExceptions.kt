/*
 * Reaches Throwable's suppressed-exception methods through reflection. The methods are looked up
 * once, when the nested holder object is first used, so where a method is absent the add does
 * nothing and the read returns an empty list.
 */
package app.util

import java.lang.reflect.Method

open class SuppressedExceptions {
    /**
     * Calls [Throwable.addSuppressed][java.lang.Throwable.addSuppressed] through reflection, if it exists.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null method skips the call, so nothing is attached.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Calls [Throwable.getSuppressed][java.lang.Throwable.getSuppressed] through reflection, if it exists.
     */
    open fun getSuppressed(e: Throwable): List<Throwable> {
        // The reflective result is a Throwable array wrapped as a list; a missing method or a null
        // result gives an empty list.
        @Suppress("UNCHECKED_CAST")
        return SuppressedMethods.getSuppressedMethod?.invoke(e)
            ?.let { (it as Array<Throwable>).asList() }
            ?: emptyList()
    }

    object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java
            .methods
            .firstOrNull { method ->
                method.name == "addSuppressed" &&
                        method.parameterTypes.run { size == 1 && get(0) == Throwable::class.java }
            }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java
            .methods
            .firstOrNull { method ->
                method.name == "getSuppressed"
            }
    }
}
