/*
 * Drives the ad-preferences screen, with its list, action buttons and progress indicator. The view
 * model comes from the factory function passed to the constructor, and BindingFactory supplies the
 * view binding. onViewCreated sets up the toolbar and the list, then subscribes five view-model
 * streams, each routed to a handler that updates one part of the UI. Button clicks and navigation
 * go straight back to the view model. The adapter is assigned before the observers are registered,
 * because onListChanged depends on it.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorrafen.art.puzzle.R
import com.lorrafen.consent2.databinding.EbConsentAdPrefsFragmentBinding
import com.lorrafen.consent2.ui.adpreferences.common.AdPrefsListDecoration
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.consent2.ui.utils.setupSystemBars
import com.lorrafen.extensions.viewBinding
import consent2.ListItem
import widget.navigationZeroInsets

internal class AdPrefsFragment(
    private val state: (Fragment) -> ViewModelProvider.Factory,
) : BaseConsentFragment<AdPrefsViewModel>(R.layout.eb_consent_ad_prefs_fragment) {

    /**
     * The lambda is called only when the delegate first needs a factory, so state receives this
     * fragment.
     */
    override val viewModel: AdPrefsViewModel by viewModels { state(this) }

    /**
     * BindingFactory turns the root view into the binding and throws if any required child view is
     * absent.
     */
    private val binding: EbConsentAdPrefsFragmentBinding by viewBinding(BindingFactory)

    /**
     * This is set in onViewCreated, and the list observer reads it, so the assignment must stay
     * ahead of the observe calls.
     */
    private lateinit var listAdapter: AdPrefsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setupSystemBars(null)

        binding.toolbar.apply {
            setTitle(2131951882)
            setNavigationOnClickListener {
                viewModel.onBackPressed()
            }
            navigationZeroInsets()
        }

        // The adapter gets the view model itself, so row interactions can report back without
        // going through the fragment.
        listAdapter = AdPrefsAdapter(viewModel)

        val itemSpacings = setOf(1, 3, 4, 5, 6)

        binding.list.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(AdPrefsListDecoration(context, itemSpacings))
            // A fixed size lets the RecyclerView skip re-measuring itself when only its items
            // change.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Because these observers are tied to viewLifecycleOwner, they stop when the view is
        // destroyed, so no update reaches a binding that no longer exists.
        viewModel.dialogGdprVisible.observe(viewLifecycleOwner, ::onToggleGDPR)
        viewModel.listItems.observe(viewLifecycleOwner, ::onListChanged)
        viewModel.buttonAction.observe(viewLifecycleOwner, ::onConsentActionButton)
        viewModel.progressBar.observe(viewLifecycleOwner, ::onProgressBar)
        // Each call to onViewCreated creates a new handler bound to this fragment.
        viewModel.gdprDialogs.observe(viewLifecycleOwner, GdprDialogHandler(this)::invoke)

        binding.buttonsPanelContent.acceptAllAndExit.setOnClickListener {
            viewModel.onAcceptAllAndExitClicked()
        }

        binding.buttonsPanelContent.saveAndExit.setOnClickListener {
            viewModel.onSaveAndExitClicked()
        }

    }

    /**
     * If the parent is not a ConsentDialog, the safe cast makes this do nothing.
     */
    private fun onToggleGDPR(dialogVisible: Boolean) {
        (parentFragment as? ConsentDialog)?.toggleAdPrefsFragment(dialogVisible)
    }

    private fun onListChanged(listItems: List<ListItem>) {
        listAdapter.submitList(listItems)
    }

    private fun onProgressBar(showProgress: Boolean) {
        binding.progressBar.toggleVisibility(showProgress)
    }

    /**
     * NONE hides the whole panel. ACCEPT_ALL or ACCEPT_NOT_CHANGED shows only the accept button,
     * and SAVE shows only the save button. For example, SAVE leaves the panel visible with the
     * accept button hidden and the save button shown.
     */
    private fun onConsentActionButton(action: ConsentAction) {
        binding.buttonsPanelContent.root.animateVisible(action != ConsentAction.NONE)

        binding.buttonsPanelContent.acceptAllAndExit.toggleVisibility(
            action == ConsentAction.ACCEPT_ALL || action == ConsentAction.ACCEPT_NOT_CHANGED
        )
        binding.buttonsPanelContent.saveAndExit.toggleVisibility(action == ConsentAction.SAVE)
    }

    companion object
}
