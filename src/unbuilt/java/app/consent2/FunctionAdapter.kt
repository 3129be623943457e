/*
 * Applies the wrapped mapper and casts its result to SyncState, throwing ClassCastException
 * otherwise.
 */
package app.consent2

import androidx.compose.foundation.layout.h2_2

import sync.SyncState

class FunctionAdapter(
    val mapper: h2_2
) : x20.f<Any, SyncState> {

    override fun apply(source: Any): SyncState {
        return mapper.invoke(source) as SyncState
    }
}
