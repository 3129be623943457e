/*
 * Shows the block screen: it binds the app's own icon, wires the close button to the view model,
 * runs StopAppBlock on each resume and asks the view model to sync on each stop. The view model is
 * created lazily in this fragment's own store.
 */
package app.consent.block

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.cleanup.StopAppBlock
import com.lorrafen.art.puzzle.R
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.extensions.viewBinding
import extensions.setAppIsBlockWithWorkManager
import kotlinx.coroutines.launch

class BlockAppFragment(private val selectionState: ViewModelProvider.Factory) :
    BaseConsentFragment<BlockAppViewModel>(R.layout.eb_consent_block_app_fragment) {

    // Scoped to this fragment; the factory comes from the constructor argument
    override val viewModel: BlockAppViewModel by run {
        // The owner is the fragment itself; the lazy has no synchronization and is read only when
        // the view model is first resolved.
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            BlockAppViewModel::class,
            OwnerStoreProvider(owner),
            CreationExtrasProvider(owner),
        ) { selectionState }
    }
    private val binding by viewBinding(ConsentBlockBinder)

    override fun onResume() {
        super.onResume()
        // Launched on every resume, so coming back to the screen runs StopAppBlock again with the
        // current activity.
        lifecycleScope.launch {
            StopAppBlock(requireActivity(), true, true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Called on every stop, so moving the screen to the background also requests a sync.
        viewModel.startSync()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setAppIsBlockWithWorkManager(null)

        //  get and bind app icon
        try {
            // Any failure while loading the icon is swallowed, and the image view keeps whatever
            // the layout gives it.
            val icon = requireContext().packageManager.getApplicationIcon(requireContext().packageName)
            binding.appIcon.setImageDrawable(icon)
        } catch (ignored: Throwable) {
        }

        binding.closeButton.setOnClickListener {
            viewModel.closeApp()
        }
    }

    companion object
}
