/*
 * Reads one untyped source in two ways. get() casts it to an instance provider and returns that
 * provider's value as a scheduled executor. supply() casts it to a context holder and returns its
 * context.
 */
package app.messaging.di

import android.content.Context
import contexts.ContextHolder
import factories.InstanceFactory
import providers.InstanceProvider
import suppliers.ValueSupplier
import java.util.concurrent.ScheduledExecutorService

internal class ContextExecutorProvider(val source: Any) : InstanceFactory<Any>, ValueSupplier<Any?> {

    override fun get(): Any {
        // Throws ClassCastException if source is not an InstanceProvider or its value is not a
        // ScheduledExecutorService.
        return (source as InstanceProvider<*>).get() as ScheduledExecutorService
    }

    override fun supply(): Any? {
        val context = (source as ContextHolder).context as Context?
        return context
    }
}
