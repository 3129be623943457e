/*
 * Extends AdStateImpl with a coroutine scope, built on the first getScopeObserver call, that is
 * cancelled once this state is destroyed.
 */
package io.bidmachine.rendering.internal.state

import io.bidmachine.rendering.internal.BackgroundDispatchers

internal class AdStateWithScope(
    parent: String,
    val coroutineDispatchers: BackgroundDispatchers
) : AdStateImpl(parent = parent) {

    private val scopeLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        AdStateScopeObserver(this, coroutineDispatchers)
    }

    fun getScopeObserver(): AdStateScopeObserver = scopeLazy.value

}
