/*
 * Turns a file-scheme or scheme-less URI with an absolute path into a File. It returns null for
 * reserved URIs, other schemes, relative paths and paths without segments.
 */
package uri

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import request.RequestOptions
import util.UriUtils

internal class UriToFileMapper : DataMapper<Uri> {

    override fun map(data: Uri,options: RequestOptions): File? {
        if (!UriUtils.isReservedUri(data)) {
            val scheme = data.scheme
            if (scheme == null || scheme == ContentResolver.SCHEME_FILE) {
                if ((data.path ?: "").startsWith('/') && data.pathSegments.lastOrNull() != null) {
                    // Drop the scheme so that only the path remains
                    val Uri = if (data.scheme != null) {
                        data.buildUpon().scheme(null).build()
                    } else {
                        data
                    }
                    return File(Uri.toString())
                }
            }
        }

        return null
    }
}
