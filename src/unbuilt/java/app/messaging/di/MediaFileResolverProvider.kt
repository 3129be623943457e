/*
 * Exposes the messaging component's media file resolver through the instance-provider interface,
 * fetching it from the component on each get() call.
 */
package app.messaging.di

import providers.InstanceProvider
import zendesk.core.MediaFileResolver

internal class MediaFileResolverProvider(val component: MessagingComponent) : InstanceProvider<MediaFileResolver> {
    public override fun get(): MediaFileResolver {
        val resolver = component.mediaFileResolver()
        return resolver
    }
}
