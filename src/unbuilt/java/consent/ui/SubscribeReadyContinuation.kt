package consent.ui

import com.lorrafen.consent2.ui.consent.ConsentViewModel

/**
 * Calls [ConsentViewModel.onReadyToFinish] each time the view model reports it is ready to finish.
 */
internal suspend fun subscribeToIsReadyToFinish(viewModel: ConsentViewModel) {
    // collect suspends until the flow completes, so this call returns only then.
    z40.i.a(viewModel.interactor.isReadyToFinish())
        .collect(ReadyCollector(viewModel))
}
