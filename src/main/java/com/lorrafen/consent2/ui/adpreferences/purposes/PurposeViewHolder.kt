/*
 * Fills one purpose row from a PurposeItemData and wires its two switches, its learn-more link and
 * the row itself to a PurposesViewModel. Each bind sets values while the listeners are detached,
 * then attaches new lambdas that capture the current item. A recycled row therefore never reports
 * changes for the item it showed before. The lambdas call static companion handlers, which pass
 * only the item on and drop the view and checked-state arguments.
 */
package com.lorrafen.consent2.ui.adpreferences.purposes

import android.view.View
import app.ui.listeners.PurposeItemData
import android.widget.CompoundButton
import com.lorrafen.consent2.databinding.EbConsentPurposeItemBinding
import com.lorrafen.consent2.ui.adpreferences.common.ExpandableViewHolder
import com.lorrafen.consent2.ui.adpreferences.common.showLegInt

/**
 * Binds one PurposeItemData to a row. Every switch change, link tap and row tap is forwarded to the
 * view model, which owns the state.
 */
internal class PurposeViewHolder(
    private val binding: EbConsentPurposeItemBinding
) : ExpandableViewHolder<PurposeItemData, PurposesViewModel>(binding.root) {

    /**
     * The base class gets the chevron and the dropdown content through these two overrides.
     */
    override val chevron: View
        get() = binding.chevron

    override val dropdownView: View
        get() = binding.dropdownContent

    override fun bind(item: PurposeItemData, viewModel: PurposesViewModel) {
        binding.apply {
            val purpose = item.purposeData

            title.text = purpose.title
            description.text = purpose.description

            // Setting isChecked while the previous bind's listener is still attached would fire
            // that listener and toggle a purpose the user never touched, so the listener is
            // removed first.
            mainSwitch.setOnCheckedChangeListener(null)
            mainSwitch.isChecked = item.isSelected
            // The new checked value is ignored and the view model toggles its own state. This
            // stays in step only because every programmatic change happens with no listener
            // attached.
            mainSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
                onPurposeCheckedChanged(viewModel, item, compoundButton, isChecked)
            }

            // Same order as the main switch: detach, set item.legIntSelected, reattach.
            // Otherwise binding alone would flip this selection.
            legIntSwitch.setOnCheckedChangeListener(null)
            showLegInt(item.legIntAvailable)
            legIntSwitch.isChecked = item.legIntSelected
            legIntSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
                onLegIntCheckedChanged(viewModel, item, compoundButton, isChecked)
            }

            descriptionLearnMore.setOnClickListener { view ->
                onLearnMoreClicked(viewModel, item, view)
            }
        }

        // This is set again on every bind, like the other listeners, so a tap always expands or
        // collapses the item shown now.
        itemView.setOnClickListener { view -> onExpandClicked(viewModel, item, view) }

        super.bind(item, viewModel)
    }

    private companion object {

        @JvmStatic
        fun onPurposeCheckedChanged(
            viewModel: PurposesViewModel,
            item: PurposeItemData,
            compoundButton: CompoundButton,
            isChecked: Boolean
        ) {
            // The whole item is passed rather than isChecked, so the view model decides the
            // resulting selection.
            viewModel.togglePurposeSelection(item)
        }

        @JvmStatic
        fun onLearnMoreClicked(
            viewModel: PurposesViewModel,
            item: PurposeItemData,
            view: View
        ) {
            viewModel.openPurposeLearnMore(item.purposeData)
        }

        @JvmStatic
        fun onLegIntCheckedChanged(
            viewModel: PurposesViewModel,
            item: PurposeItemData,
            compoundButton: CompoundButton,
            isChecked: Boolean
        ) {
            viewModel.toggleLegIntPurposeSelection(item)
        }

        @JvmStatic
        fun onExpandClicked(
            viewModel: PurposesViewModel,
            item: PurposeItemData,
            view: View
        ) {
            viewModel.togglePurposeExpansion(item)
        }
    }
}
