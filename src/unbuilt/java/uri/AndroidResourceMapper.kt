/*
 * Rewrites android.resource URIs that name a resource by type and name into the numeric-id form,
 * and returns null for any other URI.
 */
package uri

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import request.RequestOptions

internal class AndroidResourceMapper : DataMapper<Uri> {

    override fun map(data: Uri,options: RequestOptions): Uri? {
       if ( data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE )  {
           if (!data.authority.isNullOrBlank() && data.pathSegments.size == 2) {
               val packageName = data.authority.orEmpty()

               val resources: Resources = options.context.packageManager.getResourcesForApplication(packageName)
               val id = resources.getIdentifier(data.pathSegments.get(1), data.pathSegments.get(0), packageName)
               // getIdentifier returns 0 when nothing matches, so an unknown name throws
               // IllegalStateException.
               check(id != 0) { "Invalid android.resource URI: $data" }
               return Uri.parse("android.resource://$packageName/$id")
           }
       }


        return null
    }
}
