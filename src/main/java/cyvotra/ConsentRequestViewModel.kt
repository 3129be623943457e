/*
 * Base view model for consent request screens. It turns the consent manager's Rx flow results into
 * a coroutine Flow, collects them for its whole lifetime and passes each result to onStateChanged.
 * Subclasses set pages on stateLiveData, which the fragment observes through state. When a FINISH
 * result arrives and closeOnFinish is set, the view model marks the navigator as not ready and
 * closes it.
 */
package cyvotra

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.consent.ConsentFlowResult
import app.consent.ConsentManager
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import consentnav.ConsentRequestNavigator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import resources.ResourceProvider
import tracking.ConsentLogger

internal abstract class ConsentRequestViewModel(
    navigator: ConsentRequestNavigator,

    private val resourceProvider: ResourceProvider,

    protected val consentManager: ConsentManager,

    protected val consentLogger: ConsentLogger,
    private val savedStateHandle: SavedStateHandle,
    private val closeOnFinish: Boolean,

    ) : BaseConsentViewModel<ConsentRequestNavigator>(navigator) {

    internal val stateLiveData: MutableLiveData<ConsentPage> = MutableLiveData()

    /**
     * Current consent page.
     */
    val state: LiveData<ConsentPage> = stateLiveData

    init {
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            consentManager.flowResults()
                .asFlow()
                .collect(StateEmitter())
        }
    }

    override fun onShown() {
        // Overrides if needed
    }

    open fun onHidden() {
        // Overrides if needed
    }

    open fun onReset() {
        // Overrides if needed
    }

    abstract fun refresh()

    /**
     * Overrides must call super; otherwise a FINISH result no longer closes the navigator.
     */
    @CallSuper
    open fun onStateChanged(state: ConsentFlowResult) {
        when (state) {
            ConsentFlowResult.FINISH -> if (closeOnFinish) {
                isNavigatorReady = false
                navigator.close()
            }
            else -> {
            }
        }
    }

    private inner class StateEmitter : FlowCollector<ConsentFlowResult> {
        override suspend fun emit(value: ConsentFlowResult) {
            onStateChanged(value)
        }
    }
}
