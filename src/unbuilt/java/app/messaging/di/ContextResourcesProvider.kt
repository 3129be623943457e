/*
 * Builds Resources on demand by asking the wrapped context provider for a Context and reading that
 * Context's resources on each get() call.
 */
package app.messaging.di

import android.content.Context
import android.content.res.Resources
import factories.InstanceFactory
import io.bidmachine.iab.mraid.i0_2
import providers.InstanceProvider

internal class ContextResourcesProvider(contextProvider: i0_2) : InstanceFactory<Resources> {
    val contextProvider: InstanceProvider<Context> = contextProvider

    override fun get(): Resources {
        val resources = contextProvider.get().resources
        return resources
    }
}
