package resources

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.os.ConfigurationCompat

/**
 * The consent pages' access to the app's resources.
 */
class ResourceProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    val packageName: String
        get() = context.packageName

    /**
     * The app's languages, most preferred first, as an Accept-Language value ("en-US,fr-FR").
     */
    fun languageTags(): String = ConfigurationCompat.getLocales(context.resources.configuration).toLanguageTags()
}
