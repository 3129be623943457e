/*
 * Base screen for a consent request. It inflates the request layout, wires the positive button to
 * refresh and the toolbar navigation to onHidden, and renders each ConsentPage the view model
 * publishes through a ConsentPageHandler. A scroll listener is attached only between onStart and
 * onStop. updateScrollIndicators shows the up and down arrows, and extra bottom space, only when
 * the content can scroll that way.
 */
package cyvotra

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.lorrafen.art.puzzle.R
import com.lorrafen.consent2.databinding.EbConsentRequestFragmentBinding
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.consent2.ui.utils.setupSystemBars
import com.lorrafen.extensions.viewBinding
import consent.ConsentPageHandler
import consent.ConsentScrollAdapter

internal abstract class ConsentRequestFragment : BaseConsentFragment<ConsentRequestViewModel>() {

    abstract override val viewModel: ConsentRequestViewModel

    val binding: EbConsentRequestFragmentBinding
            by viewBinding(EbConsentRequestFragmentBinding::bind)

    private val scrollListener: ConsentScrollAdapter = ConsentScrollAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.eb_consent_request_fragment,
        container,
        false
    )

    override fun onResume() {
        super.onResume()
        requireActivity().setupSystemBars(null)
    }

    override fun onStart() {
        super.onStart()
        // Attached here and cleared in onStop, so scroll callbacks arrive only while the fragment
        // is started.
        binding.scroll.setOnScrollChangeListener(scrollListener)
    }

    override fun onStop() {
        // Nested scrolling is stopped before the listener is removed; the cast selects the
        // NestedScrollView overload of setOnScrollChangeListener for the null argument.
        binding.scroll.stopNestedScroll()
        binding.scroll.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setupSystemBars(null)

        binding.positiveAction.setOnClickListener { viewModel.refresh() }
        binding.toolbar.setNavigationOnClickListener { viewModel.onHidden() }

        with(binding.message) {
            // State saving is off, so the view system does not restore the message text;
            // LinkMovementMethod makes the links inside the message respond to taps.
            isSaveEnabled = false
            movementMethod = LinkMovementMethod.getInstance()
        }

        viewModel.state.observe(viewLifecycleOwner, ConsentPageHandler(this))
    }

    /**
     * Immediately updates scroll indicators to show current scroll state.
     */
    fun updateScrollIndicators() {
        val canIndicateUp = binding.scroll.canScrollVertically(-1)
        val canIndicateDown = binding.scroll.canScrollVertically(1)

        binding.scrollIndicatorUp.isVisible = canIndicateUp
        binding.scrollIndicatorDown.isVisible = canIndicateDown
        // canScrollVertically(-1) checks upward and 1 downward; the extra bottom space appears
        // when either direction can scroll, for example when the user is scrolled to the middle of
        // the content.
        binding.scrollContentBottomExtraSpace.isVisible = canIndicateUp or canIndicateDown
    }

}
