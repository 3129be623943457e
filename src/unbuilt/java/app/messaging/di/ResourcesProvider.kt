/*
 * Supplies Resources by asking the messaging component for them on every get() call.
 */
package app.messaging.di

import android.content.res.Resources
import providers.InstanceProvider

internal class ResourcesProvider(val component: MessagingComponent) : InstanceProvider<Resources> {
    override public fun get(): Resources {
        val resources = component.resources()
        return resources
    }
}
