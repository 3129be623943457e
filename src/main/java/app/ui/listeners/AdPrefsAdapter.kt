/*
 * Keeps its rows in a plain list that submitList replaces whole, then hands the old and new lists
 * to dispatchDiff to notify the RecyclerView. An item's typeId is also its view type, so
 * onCreateViewHolder picks a holder by that id while onBindViewHolder casts by the item's class,
 * and the two must agree. Purpose, feature and group rows get holders backed by bindings that pass
 * switch changes and taps to the view model. Labels, the divider and the spacer are plain views in
 * an anonymous holder.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorrafen.art.puzzle.R
import com.lorrafen.consent2.databinding.EbConsentPurposeGroupItemBinding
import com.lorrafen.consent2.databinding.EbConsentPurposeItemBinding
import com.lorrafen.consent2.ui.adpreferences.common.ExpandableViewHolder
import com.lorrafen.consent2.ui.adpreferences.common.PurposeGroupViewHolder
import com.lorrafen.consent2.ui.adpreferences.common.showLegInt
import consent2.ListItem
import consent2.dispatchDiff

/**
 * The ad preferences list: labels, purpose groups, purposes, features, a divider and the closing
 * space, each row type by its item's typeId.
 */
internal class AdPrefsAdapter(
    private val viewModel: AdPrefsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ListItem> = emptyList()

    fun submitList(list: List<ListItem>) {
        // The old list is kept so that the diff can compare it with the new one.
        val old = items
        items = list
        dispatchDiff(old, list)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].typeId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val context = parent.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.eb_consent_page_padding)
        // Holder rows return straight from their branches; only the plain views fall through to
        // the shared layout params and the anonymous holder below.
        val view = when (viewType) {
            PURPOSE -> return PurposeHolder(EbConsentPurposeItemBinding.inflate(inflater, parent, false))
            FEATURE -> return FeatureHolder(EbConsentPurposeItemBinding.inflate(inflater, parent, false))
            // Is given the PurposeHolder constructor, the view model's group switch handler and
            // the ItemClickListener constructor as function references.
            GROUP -> return PurposeGroupViewHolder(
                EbConsentPurposeGroupItemBinding.inflate(inflater, parent, false),
                ::PurposeHolder,
                AdPrefsViewModel::onGroupCheckedChanged,
                ::ItemClickListener
            )
            LABEL -> TextView(context).apply {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2)
                setPadding(padding, padding, padding, 0)
            }
            DIVIDER -> View(context).apply {
                minimumHeight = context.resources.getDimensionPixelSize(R.dimen.eb_consent_ad_prefs_divider)
                setBackgroundColor(ContextCompat.getColor(context, R.color.eb_consent_scroll_indicator))
            }
            else -> Space(context).apply { minimumHeight = padding }
        }
        // Views built without a parent have no layout params, so each plain row is given the
        // list's full width here.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // An anonymous holder is enough here: of these rows, only the label is bound, and its text
        // is set straight on itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * The group holder is generic over its view model, so the cast to its AdPrefsViewModel form
     * cannot be checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Divider and spacer items match no branch and stay as they were created.
        when (val item = items[position]) {
            is PurposeItemData -> (holder as PurposeHolder).bind(item, viewModel)
            is FeatureItemData -> (holder as FeatureHolder).bind(item, viewModel)
            is PurposeGroupItemData -> (holder as PurposeGroupViewHolder<AdPrefsViewModel>).bind(item, viewModel)
            is AdPrefsLabelData -> (holder.itemView as TextView).setText(item.labelResId)
        }
    }

    /**
     * A purpose: consent switch, legitimate interest switch where partners may use it, learn more
     * and a tap to open it.
     */
    private class PurposeHolder(
        private val binding: EbConsentPurposeItemBinding
    ) : ExpandableViewHolder<PurposeItemData, AdPrefsViewModel>(binding.root) {

        override val chevron: View
            get() = binding.chevron

        override val dropdownView: View
            get() = binding.dropdownContent

        override fun bind(item: PurposeItemData, viewModel: AdPrefsViewModel) {
            binding.apply {
                title.text = item.purposeData.title
                description.text = item.purposeData.description
                // Detached while set, so restoring a recycled row reports no change.
                mainSwitch.setOnCheckedChangeListener(null)
                mainSwitch.isChecked = item.isSelected
                mainSwitch.setOnCheckedChangeListener(PurposeCheckListener(viewModel, item))
                showLegInt(item.legIntAvailable)
                // The same detach as for the main switch, here for the legitimate interest switch.
                legIntSwitch.setOnCheckedChangeListener(null)
                legIntSwitch.isChecked = item.legIntSelected
                // The switch's checked value is ignored: toggleLegInt flips the stored state, and
                // update then rebuilds the rows from the settings.
                legIntSwitch.setOnCheckedChangeListener { _, _ -> viewModel.onLegIntCheckedChanged(item) }
                descriptionLearnMore.setOnClickListener(PurposeDataClickListener(viewModel, item))
            }
            itemView.setOnClickListener(VendorClickListener(viewModel, item))
            super.bind(item, viewModel)
        }
    }

    /**
     * A feature partners use: it has no switch; learn more and a tap to open it.
     */
    private class FeatureHolder(
        private val binding: EbConsentPurposeItemBinding
    ) : ExpandableViewHolder<FeatureItemData, AdPrefsViewModel>(binding.root) {

        override val chevron: View
            get() = binding.chevron

        override val dropdownView: View
            get() = binding.dropdownContent

        init {
            // Set once per holder, because bind never touches a feature row's switches, and a
            // holder made for the FEATURE view type only ever shows features.
            binding.mainSwitch.isVisible = false
            binding.showLegInt(false)
        }

        override fun bind(item: FeatureItemData, viewModel: AdPrefsViewModel) {
            binding.title.text = item.featureData.title
            binding.description.text = item.featureData.description
            // The feature's data goes to the same details handler that purposes use.
            binding.descriptionLearnMore.setOnClickListener { viewModel.onPurposeDataClick(item.featureData) }
            itemView.setOnClickListener(ActionClickListener(viewModel, item))
            super.bind(item, viewModel)
        }
    }

    private companion object {
        /**
         * These values must match each ListItem kind's typeId; any id not listed here gets a
         * Space.
         */
        const val DIVIDER = 0
        const val LABEL = 2
        const val PURPOSE = 3
        const val GROUP = 4
        const val FEATURE = 6
    }
}
