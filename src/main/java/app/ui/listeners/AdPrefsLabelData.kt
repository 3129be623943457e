package app.ui.listeners

import androidx.annotation.StringRes
import com.google.android.gms.common.internal.Objects
import consent2.ListItem

/**
 * Ui element for showing static text label for list view.
 */
data class AdPrefsLabelData(
    @StringRes val labelResId: Int
) : ListItem(2) {

    /**
     * Key combines type 2 with labelResId, so labels with equal text share a key.
     */
    private val hash = Objects.hashCode(2, labelResId)

    override fun getKey() = hash

}
