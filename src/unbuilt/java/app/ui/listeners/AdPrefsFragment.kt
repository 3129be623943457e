package app.ui.listeners

import activity.observeBackPress
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.b1_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseFragment
import com.lorrafen.art.puzzle.R
import databinding.AdPrefsBinding
import delegate.viewBinding
import list.ItemSpacingDecoration
import widget.navigationZeroInsets

/**
 * The view model factory comes from the state passed in here.
 */
internal class AdPrefsFragment(
    private val state: b1_2,
) : BaseFragment<AdPrefsViewModel>(R.layout.eb_consent_ad_prefs_fragment) {

    /**
     * The lambda runs only when the view model is first created, so state must be usable as a
     * factory by then.
     */
    override val viewModel: AdPrefsViewModel by viewModels { state }

    private val binding: AdPrefsBinding by viewBinding(BindingFactory)

    private lateinit var listAdapter: AdPrefsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().observeBackPress(null)

        binding.toolbar.apply {
            setTitle(2131951882)
            setNavigationOnClickListener {
                viewModel.onBackPressed()
            }
            navigationZeroInsets()
        }

        listAdapter = AdPrefsAdapter(viewModel)

        val itemSpacings = setOf(1, 3, 4, 5, 6)

        binding.list.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(ItemSpacingDecoration(context, itemSpacings))
            // With fixed size, changing the item count does not re-measure the list itself.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered again on recreation.
        viewModel.dialogGdprVisible.observe(viewLifecycleOwner, ::onToggleGDPR)
        viewModel.listItems.observe(viewLifecycleOwner, ::onListChanged)
        viewModel.buttonAction.observe(viewLifecycleOwner, ::onConsentActionButton)
        viewModel.progressBar.observe(viewLifecycleOwner, ::onProgressBar)

        binding.buttonsPanelContent.acceptAllAndExit.setOnClickListener {
            viewModel.onAcceptAllAndExitClicked()
        }

        binding.buttonsPanelContent.saveAndExit.setOnClickListener {
            viewModel.onSaveAndExitClicked()
        }

    }

    /**
     * Ignored when the parent is not a ConsentDialog.
     */
    private fun onToggleGDPR(dialogVisible: Boolean) {
        (parentFragment as? ConsentDialog)?.toggleAdPrefsFragment(dialogVisible)
    }

    private fun onListChanged(listItems: List<AdPrefsListItem>) {
        listAdapter.submitList(listItems)
    }

    private fun onProgressBar(showProgress: Boolean) {
        binding.progressBar.toggleVisibility(showProgress)
    }

    private fun onConsentActionButton(action: ConsentAction) {
        // The panel is hidden only for NONE.
        binding.buttonsPanelContent.root.animateVisible(action != ConsentAction.NONE)

        // ACCEPT_ALL and ACCEPT_NOT_CHANGED both show the same accept-all button.
        binding.buttonsPanelContent.acceptAllAndExit.toggleVisibility(
            action == ConsentAction.ACCEPT_ALL || action == ConsentAction.ACCEPT_NOT_CHANGED
        )
        binding.buttonsPanelContent.saveAndExit.toggleVisibility(action == ConsentAction.SAVE)
    }

    companion object
}
