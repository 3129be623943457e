/*
 * Binds one purpose group row and nests a second list of its purposes inside it. bind sets the
 * texts and the switch, wires the row's tap to the listener that onClick builds, hands the group's
 * purposes and the view model to the inner adapter, and lastly lets the base class open or close
 * the dropdown. The inner adapter keeps the last view model it was given and passes it to every
 * purpose row it binds.
 */
package com.lorrafen.consent2.ui.adpreferences.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.PurposeGroupItemData
import app.ui.listeners.PurposeItemData
import com.lorrafen.consent2.databinding.EbConsentPurposeGroupItemBinding
import com.lorrafen.consent2.databinding.EbConsentPurposeItemBinding
import consent2.dispatchDiff

/**
 * A group of purposes: its switch gives consent to all of them or none, and its dropdown lists
 * them in rows that [purposeHolder] makes.
 */
internal class PurposeGroupViewHolder<VM : Any>(
    private val binding: EbConsentPurposeGroupItemBinding,
    purposeHolder: (EbConsentPurposeItemBinding) -> ExpandableViewHolder<PurposeItemData, VM>,
    private val onSwitch: (VM, PurposeGroupItemData) -> Unit,
    private val onClick: (VM, PurposeGroupItemData) -> View.OnClickListener
) : ExpandableViewHolder<PurposeGroupItemData, VM>(binding.root) {

    /**
     * Made once per row and reused across rebinds, so a recycled row keeps its inner adapter and
     * only swaps its items.
     */
    private val purposes = PurposesAdapter(purposeHolder)

    override val chevron: View
        get() = binding.chevron

    override val dropdownView: View
        get() = binding.dropdownContent

    init {
        binding.purposesList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.purposesList.adapter = purposes
    }

    override fun bind(item: PurposeGroupItemData, viewModel: VM) {
        binding.title.text = item.title
        binding.description.text = item.description
        // The old listener is removed before isChecked is set, so rebinding a recycled row does
        // not call onSwitch as if the person had flipped the switch.
        binding.mainSwitch.setOnCheckedChangeListener(null)
        binding.mainSwitch.isChecked = item.isSelected == true
        // The new listener captures this bind's item and view model; the checked state it receives
        // is ignored.
        binding.mainSwitch.setOnCheckedChangeListener { _, _ -> onSwitch(viewModel, item) }
        itemView.setOnClickListener(onClick(viewModel, item))
        purposes.setItems(item.purposes, viewModel)
        super.bind(item, viewModel)
    }

    private class PurposesAdapter<VM : Any>(
        private val holder: (EbConsentPurposeItemBinding) -> ExpandableViewHolder<PurposeItemData, VM>
    ) : RecyclerView.Adapter<ExpandableViewHolder<PurposeItemData, VM>>() {

        private var items: List<PurposeItemData> = emptyList()
        /**
         * items start empty, so no row is bound before the first setItems, which sets this field.
         */
        private lateinit var viewModel: VM

        fun setItems(items: List<PurposeItemData>, viewModel: VM) {
            val old = this.items
            // Both fields are set before dispatchDiff, so any binding that follows reads the new
            // list and view model.
            this.items = items
            this.viewModel = viewModel
            dispatchDiff(old, items)
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            holder(EbConsentPurposeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ExpandableViewHolder<PurposeItemData, VM>, position: Int) {
            holder.bind(items[position], viewModel)
        }
    }
}
