/*
 * Expandable list item of type 4 for a purpose group, holding its child PurposeItemData list.
 */
package app.ui.listeners

import com.google.android.gms.common.internal.Objects
import consent2.Expandable
import consent2.ListItem
import java.util.ArrayList

/**
 * Ui element for showing purpose group for list view.
 */
internal data class PurposeGroupItemData(
    override var isExpanded: Boolean,
    var isSelected: Boolean?,
    val id: Int,
    val title: String,
    val description: String,
    val purposes: ArrayList<PurposeItemData>
) : ListItem(4), Expandable {

    /**
     * The key uses only the type and id, so toggling isExpanded or isSelected keeps the key.
     */
    private val hash = Objects.hashCode(4, id)

    override fun getKey() = hash
}
