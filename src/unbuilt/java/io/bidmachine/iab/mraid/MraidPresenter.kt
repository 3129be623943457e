/*
 * Gathers the collaborators for MRAID presentation: view and state lookups, a host, main and IO
 * dispatchers from DispatcherProvider, a MraidHelper, and an atomic state that starts at Idle.
 */
package io.bidmachine.iab.mraid

import io.bidmachine.iab.utils.MraidHelper
import io.bidmachine.util.DispatcherProvider
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class MraidPresenter(
    val viewProvider: ViewLookup,
    val stateProvider: StateLookup,
    val host: com.applovin.impl.adview.x_2,
) {
    val mainDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher
    var job: s40.r2_2? = null
    val scope: CoroutineScope

    val helper = MraidHelper()
    val state = AtomicReference<MraidState>(MraidState.Idle)

    init {
        val dispatchers = DispatcherProvider.instance
        mainDispatcher = dispatchers.main()
        ioDispatcher = dispatchers.io()
        // The scope adds the main dispatcher to the context from s40.u2_2.a(), so coroutines
        // launched in it run on main by default.
        scope = CoroutineScope(s40.u2_2.a() + mainDispatcher)
    }

}
