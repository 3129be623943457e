package consent.ui

import com.lorrafen.consent2.ui.consent.ConsentViewModel
import kotlinx.coroutines.rx2.asFlow

/**
 * Calls [ConsentViewModel.onReadyToFinish] each time the view model reports it is ready to finish.
 */
internal suspend fun subscribeToIsReadyToFinish(viewModel: ConsentViewModel) {
    // collect suspends until the flow completes, so this call returns only then.
    viewModel.interactor.isReadyToFinish().asFlow()
        .collect(ReadyCollector(viewModel))
}
