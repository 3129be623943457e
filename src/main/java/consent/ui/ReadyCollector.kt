/*
 * Turns each emission from the ready-to-finish stream into a call to onReadyToFinish.
 */
package consent.ui

import com.lorrafen.consent2.ui.consent.ConsentViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ReadyCollector<T>(private val viewModel: ConsentViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value other than Unit throws here, before onReadyToFinish runs.
        value as Unit

        viewModel.onReadyToFinish()
    }
}
