/*
 * Creates scheduled executors for injection, and InstanceHolder keeps one shared provider
 * instance.
 */
package app.messaging.di

import factories.InstanceFactory
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal class ScheduledExecutorProvider : InstanceFactory<Any> {
    object InstanceHolder {
        val instance = ScheduledExecutorProvider()
    }

    override fun get(): Any {
        val scheduledExecutorService: ScheduledExecutorService =
            Executors.newScheduledThreadPool(5, ExecutorThreadFactory())
        return scheduledExecutorService
    }
}
