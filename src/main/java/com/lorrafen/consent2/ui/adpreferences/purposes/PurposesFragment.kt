/*
 * Shows the purposes screen: a vertical RecyclerView of purpose groups with a toolbar, two exit
 * buttons and a progress bar, all driven by a PurposesViewModel. onViewCreated builds the adapter
 * first and then observes four view-model streams with the view lifecycle owner. List items,
 * button state, progress visibility and commands therefore reach the views only while the view
 * exists. Each click goes through a static companion handler to one view-model method, and
 * commands come back as dialogs whose buttons call the view model again.
 */
package com.lorrafen.consent2.ui.adpreferences.purposes

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorrafen.consent2.databinding.EbConsentAdPrefsFragmentBinding
import com.lorrafen.consent2.ui.adpreferences.common.AdPrefsListDecoration
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.consent2.ui.utils.alert.ConsentAlertDialogBuilder
import com.lorrafen.consent2.ui.utils.setupSystemBars
import com.lorrafen.extensions.viewBinding
import com.unity3d.player.R
import commands.PurposesCommand
import views.fixContentDescription

/**
 * The only constructor takes an argument, so the fragment has to be created and recreated through
 * a FragmentFactory that supplies this producer.
 */
internal class PurposesFragment(
    private val viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory
) : BaseConsentFragment<PurposesViewModel>(R.layout.eb_consent_ad_prefs_fragment) {

    /**
     * The view model is created lazily on first access, which is when the producer is called with
     * this fragment, and it is scoped to this fragment.
     */
    override val viewModel: PurposesViewModel by viewModels { viewModelFactoryProducer(this) }

    /**
     * Should be initialized in [onViewCreated].
     */
    private lateinit var listAdapter: PurposeGroupListAdapter

    private val binding by viewBinding(EbConsentAdPrefsFragmentBinding::bind, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setupSystemBars(null)

        binding.apply {
            toolbar.setNavigationOnClickListener { clickedView ->
                onNavigationClicked(this@PurposesFragment, clickedView)
            }
            toolbar.fixContentDescription()

            // This is assigned before the purposeGroups observer below is registered, so the
            // lateinit field is set before any list value can arrive.
            listAdapter = PurposeGroupListAdapter(viewModel)
            list.apply {
                adapter = listAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                addItemDecoration(
                    AdPrefsListDecoration(
                        this.context,
                        viewTypes = setOf(1, 3, 4, 5, 6)
                    )
                )
                // A fixed size lets the list skip re-laying itself out when items change. Turning
                // off change animations makes a rebound row, such as one whose switch just
                // toggled, update in place instead of cross-fading. The cast assumes the animator
                // is still a SimpleItemAnimator, as the default one is.
                setHasFixedSize(true)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            // Observers use viewLifecycleOwner, not the fragment, so they are removed when the
            // view is destroyed and never touch a binding that no longer exists. New ones are
            // added when the view is recreated.
            viewModel.commandsQueue.observe(viewLifecycleOwner) { command ->
                onCommandReceived(this@PurposesFragment, command)
            }
            viewModel.purposeGroups.observe(viewLifecycleOwner) { purposeGroups ->
                listAdapter.setItems(purposeGroups)
            }
            viewModel.isSaveButtonsEnabled.observe(viewLifecycleOwner) { isEnabled ->
                onSaveButtonsEnabledChanged(this@PurposesFragment, isEnabled)
            }
            viewModel.isProgressBarVisible.observe(viewLifecycleOwner) { isVisible ->
                onProgressBarVisibilityChanged(this@PurposesFragment, isVisible)
            }

            buttonsPanelContent.acceptAllAndExit.setOnClickListener { clickedView ->
                onAcceptAllAndExitClicked(this@PurposesFragment, clickedView)
            }
            buttonsPanelContent.saveAndExit.setOnClickListener { clickedView ->
                onSaveAndExitClicked(this@PurposesFragment, clickedView)
            }
        }
    }

    private companion object {

        /**
         * Each handler receives the fragment explicitly instead of capturing it. The view, dialog
         * and which arguments are unused and only match the listener signatures.
         */
        @JvmStatic
        private fun onNavigationClicked(
            fragment: PurposesFragment,
            view: View
        ) {
            fragment.viewModel.onNavigationClick()
        }

        @JvmStatic
        private fun onConfirmExitSaveClicked(
            fragment: PurposesFragment,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            fragment.viewModel.onConfirmExitSaveClicked()
        }

        @JvmStatic
        private fun onAcceptAllAndExitClicked(
            fragment: PurposesFragment,
            view: View
        ) {
            fragment.viewModel.onAcceptAllAndExitClicked()
        }

        @JvmStatic
        private fun onCommandReceived(
            fragment: PurposesFragment,
            command: PurposesCommand
        ) {
            // Only two commands produce a dialog, and any other command is ignored. UnsavedChanges
            // offers Save, which goes through onConfirmExitSaveClicked, and Discard, which calls
            // the view model directly.
            when (command) {
                PurposesCommand.UnsavedChanges -> {
                    // requireContext throws when the fragment is detached, but this runs only from
                    // the lifecycle-bound observer while the view exists.
                    ConsentAlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.eb_consent_ads_pref_not_saved_title)
                        .setMessage(R.string.eb_consent_ads_pref_not_saved_message)
                        .setPositiveButton(R.string.eb_consent_action_save) { dialogInterface, which ->
                            onConfirmExitSaveClicked(fragment, dialogInterface, which)
                        }
                        .setNegativeButton(
                            R.string.eb_consent_action_discard,
                            { _, _ -> fragment.viewModel.onConfirmExitDiscardClicked() })
                        .show()
                }
                PurposesCommand.NoConnection -> {
                    // The dialog is made not cancelable, so the user closes it with OK, which
                    // reports to onNetworkErrorOkClicked.
                    ConsentAlertDialogBuilder(fragment.requireContext())
                        .setCancelable(false)
                        .setTitle(R.string.eb_consent_ads_pref_no_connection_title)
                        .setMessage(R.string.eb_consent_ads_pref_no_connection_message)
                        .setPositiveButton(R.string.eb_consent_action_ok) { _, _ ->
                            fragment.viewModel.onNetworkErrorOkClicked()
                        }
                        .show()
                }
                else -> Unit
            }
        }

        @JvmStatic
        private fun onSaveButtonsEnabledChanged(
            fragment: PurposesFragment,
            isEnabled: Boolean
        ) {
            // Both exit buttons follow the one flag together.
            fragment.binding.buttonsPanelContent.acceptAllAndExit.isEnabled = isEnabled
            fragment.binding.buttonsPanelContent.saveAndExit.isEnabled = isEnabled
        }

        @JvmStatic
        private fun onProgressBarVisibilityChanged(
            fragment: PurposesFragment,
            isVisible: Boolean
        ) {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            fragment.binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        private fun onSaveAndExitClicked(
            fragment: PurposesFragment,
            view: View
        ) {
            fragment.viewModel.onSaveChangesAndExitClicked()
        }
    }
}
