/*
 * Adapter for the purposes page. getItemViewType uses each item's typeId; onCreateViewHolder
 * builds a group row for type GROUP and a purpose row for any other type, and onBindViewHolder
 * casts the holder by the item's class. A group row reuses PurposeViewHolder for its nested
 * purposes and sends switch flips and taps to the same view model that this adapter holds.
 */
package com.lorrafen.consent2.ui.adpreferences.purposes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.PurposeGroupItemData
import app.ui.listeners.PurposeItemData
import com.lorrafen.consent2.databinding.EbConsentPurposeGroupItemBinding
import com.lorrafen.consent2.databinding.EbConsentPurposeItemBinding
import com.lorrafen.consent2.ui.adpreferences.common.PurposeGroupViewHolder
import consent2.ListItem
import consent2.dispatchDiff

/**
 * The purposes page's list: the purpose groups, each listing its purposes in its dropdown, then
 * the purposes in no group.
 */
internal class PurposeGroupListAdapter(
    private val viewModel: PurposesViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ListItem> = emptyList()

    /**
     * The old list is kept so that dispatchDiff gets both the old and the new items.
     */
    fun setItems(items: List<ListItem>) {
        val old = this.items
        this.items = items
        dispatchDiff(old, items)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].typeId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the value 4 makes a group row, so every item whose typeId is 4 must be a
        // PurposeGroupItemData, and every other item a PurposeItemData, or a cast below fails.
        return if (viewType == GROUP) {
            // The group's switch calls toggleGroupSelection, and a tap on the row toggles the
            // group's expansion through togglePurposeExpansion.
            PurposeGroupViewHolder(
                EbConsentPurposeGroupItemBinding.inflate(inflater, parent, false),
                ::PurposeViewHolder,
                PurposesViewModel::toggleGroupSelection
            ) { viewModel, group -> View.OnClickListener { viewModel.togglePurposeExpansion(group) } }
        } else {
            PurposeViewHolder(EbConsentPurposeItemBinding.inflate(inflater, parent, false))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items of any other class are left unbound.
        when (val item = items[position]) {
            is PurposeGroupItemData -> (holder as PurposeGroupViewHolder<PurposesViewModel>).bind(item, viewModel)
            is PurposeItemData -> (holder as PurposeViewHolder).bind(item, viewModel)
        }
    }

    private companion object {
        const val GROUP = 4
    }
}
