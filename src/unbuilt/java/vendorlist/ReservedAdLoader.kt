package vendorlist

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import dispatchers.AppDispatchers
import io.bidmachine.NetworkAdUnit
import java.util.concurrent.Callable

/**
 * Shared handler: refreshes the vendor list once the app is unblocked,
 * supplies a load error message and continues a task chain, depending on [id].
 */
class ReservedAdLoader(val id: Any?) :
    x20.f<Any, Any>,
    io.bidmachine.utils.lazy.b_2<Any?>,
    Continuation<Any?, Any?> {

    /**
     * When a cached list exists the lazy embedded list is never touched; otherwise reading it here
     * loads it before the wait starts.
     */
    override fun apply(it: Any): Any {
        val provider = id as VendorListProviderImpl
        val embedded: t20.a_2 = if (provider.hasCachedVendorList()) {
            c30.e_2.b
        } else {
            provider.embeddedVendorList.value as t20.a_2
        }

        // Wait until the app is no longer blocked before refreshing
        val blockState = provider.blockManager.state
        // Only non-blocked states get through, and each is logged before the refresh waits on it.
        val unblockedFlow = v40.d0_2(FilteredBlockFlow(blockState))
        val unblockEvents = v40.c1_2(::unblockRefreshCoroutine, unblockedFlow)
        val dispatcher = AppDispatchers.background
        val collectTask = androidx.lifecycle.viewmodel.compose.d(dispatcher, unblockEvents)
        val unblockObservable = f30.d(collectTask)
        val awaitUnblock = f30.r_2(unblockObservable)

        val waitForUnblock = c30.a_2(embedded, awaitUnblock)
        // force is false, so this refresh still skips when the list is not needed or already up to
        // date.
        val refresh = c30.d(VendorListRefresher(provider, false))
        val combined = c30.a_2(waitForUnblock, refresh)
        return c30.i(combined)
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        // id must be a Callable returning a Task; any other id throws ClassCastException.
        return (id as Callable<*>).call() as Task<*>
    }

    override fun get(): Any {
        // Valid only when id is a NetworkAdUnit.
        return "Fail to load interstitial (Can't find reserved GAMAd by network ad unit id - ${(id as NetworkAdUnit).id})"
    }
}
