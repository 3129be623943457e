/*
 * Shows one purpose's details. In onViewCreated, the fragment reads a PurposeData from its
 * arguments, puts the title on the toolbar, and gives the description to a one-row adapter that
 * builds its TextView in code. The view model is created over the Consent2Factory passed to the
 * constructor, and back finishes the page through that navigator.
 */
package purposedetails

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.consent2.databinding.EbConsentPurposeLearnMoreFragmentBinding
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.consent2.ui.utils.setupSystemBars
import com.lorrafen.extensions.viewBinding
import com.unity3d.player.R
import navigation.Consent2Factory
import views.fixContentDescription

/**
 * The purpose details page: the purpose in its arguments ([KEY_PURPOSE_DATA]), its title in the
 * toolbar and its description in the list. The toolbar's navigation and back go back through the
 * flow's navigator.
 */
internal class PurposeDetailsFragment(
    private val navigator: Consent2Factory
) : BaseConsentFragment<PurposeDetailsViewModel>(R.layout.eb_consent_purpose_learn_more_fragment) {

    /**
     * viewModels scopes the view model to this fragment, so the factory runs only on first access
     * and the instance outlives configuration changes.
     */
    override val viewModel: PurposeDetailsViewModel by viewModels {
        viewModelFactory { initializer { PurposeDetailsViewModel(navigator) } }
    }

    private val binding by viewBinding(EbConsentPurposeLearnMoreFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setupSystemBars(null)

        // The arguments must hold a PurposeData under KEY_PURPOSE_DATA; without either,
        // requireArguments or the !! throws and the page cannot show.
        val purpose = BundleCompat.getParcelable(requireArguments(), KEY_PURPOSE_DATA, PurposeData::class.java)!!
        with(binding.toolbar) {
            title = purpose.title
            setNavigationOnClickListener { viewModel.onNavigationClick() }
            fixContentDescription()
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = DescriptionAdapter(purpose.description)
        }
    }

    /**
     * The list of the page: the purpose's description.
     */
    private class DescriptionAdapter(private val description: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The row has no layout file. Its TextView spans the list's width, so long descriptions
         * wrap, with the page padding on all four sides.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val padding = parent.resources.getDimensionPixelSize(R.dimen.eb_consent_page_padding)
            val text = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
            }
            // An anonymous holder is enough because binding needs no fields, only the itemView
            // cast back to TextView.
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = description
        }

        /**
         * The list always has exactly one row, so onBindViewHolder ignores position.
         */
        override fun getItemCount(): Int = 1
    }

    companion object {
        /**
         * The argument key that onViewCreated reads the purpose from.
         */
        const val KEY_PURPOSE_DATA = "KEY_PURPOSE_DATA"
    }
}
