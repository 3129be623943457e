/*
 * Hands out the messaging component's classic component each time get() is called, letting it be
 * injected through an instance provider.
 */
package app.messaging.di

import providers.InstanceProvider

internal class ClassicComponentProvider(val component: MessagingComponent) : InstanceProvider<ClassicComponent> {
    override public fun get(): ClassicComponent {
        val classicComponent = component.classicComponent()
        return classicComponent
    }
}
