/*
 * Returns one of two values chosen by kind, casting the untyped source to match. Kind 0 expects a
 * MessagingComponent and returns its classic dependency, while any other kind expects a
 * ResourcesProvider. A source of the wrong type for its kind fails with ClassCastException.
 */
package app.messaging.di

import android.content.res.Resources
import factories.InstanceFactory
import providers.InstanceProvider
import uiresources.ResourcesAccessor

internal class SwitchProvider(val source: Any, val kind: Int) : InstanceProvider<Any>, InstanceFactory<Any> {
    public override fun get(): Any {
        when (kind) {
            0 -> {
                val dependency = (this.source as MessagingComponent).classicDependency()
                return dependency
            }
            else -> {
                // Any other kind wraps the Resources handed out by a ResourcesProvider
                val resources = (this.source as ResourcesProvider).get() as Resources
                return ResourcesAccessor(resources)
            }
        }
    }
}
