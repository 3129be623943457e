package consent2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the ad preferences lists; [typeId] is its view type.
 */
abstract class ListItem(val typeId: Int) {

    /**
     * The row's identity across list updates; rows of a type without one share the type's key.
     */
    open fun getKey(): Int = typeId
}

/**
 * Shows [new] in place of [old]: rows with the same type and key are the same row, and an equal
 * row is left as it is.
 */
internal fun RecyclerView.Adapter<*>.dispatchDiff(old: List<ListItem>, new: List<ListItem>) {
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = old.size

        override fun getNewListSize() = new.size

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
            old[oldPosition].typeId == new[newPosition].typeId && old[oldPosition].getKey() == new[newPosition].getKey()

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
    }).dispatchUpdatesTo(this)
}
