/*
 * Returns the messaging component's Picasso instance each time get() is called, exposing it
 * through an instance provider.
 */
package app.messaging.di

import com.squareup.picasso.Picasso
import providers.InstanceProvider

internal class PicassoProvider(val component: MessagingComponent) : InstanceProvider<Picasso> {
    public override fun get(): Picasso {
        val picassoComponent = component.picasso()
        return picassoComponent
    }
}
