/*
 * Wraps a flow of app-block states. Collecting it collects the upstream through FilterCollector,
 * which forwards values in their original order.
 */
package vendorlist

import appblock.AppBlockState
import appblock.AppBlockUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the states in which the app is not blocked. */
class FilteredBlockFlow(val upstream: Flow<AppBlockState>) : Flow<AppBlockState> {

    override suspend fun collect(collector: FlowCollector<AppBlockState>) = upstream.collect(FilterCollector(collector))

    class FilterCollector(
        val downstream: FlowCollector<AppBlockState>,
    ) : FlowCollector<AppBlockState> {
        override suspend fun emit(value: AppBlockState) {
            // A blocked state is discarded, not held back for later.
            if (!AppBlockUtils.isBlocked(value.status)) {
                downstream.emit(value)
            }
        }
    }
}
