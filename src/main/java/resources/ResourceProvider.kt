package resources

import android.content.Context
import androidx.annotation.StringRes

/**
 * The consent pages' access to the app's resources.
 */
class ResourceProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)
}
