/*
 * A nonzero index ignores its argument and returns a Pair of the GDPR state and analytics list,
 * state first, read from the controller's consent manager; index zero returns Hd.d for an
 * InMobiNative.
 */
package handlers

import app.consent2.ConsentSyncController
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hd

// Merged callback: index selects which body runs.
class MappingFunction(val arg: Any, val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return if (this.index != 0) {
            val controller = this.arg as ConsentSyncController
            val consentManager = controller.consentManager
            val state = consentManager.gdprManager.state
            val analyticsList = consentManager.gdprManager.analyticsList()
            Pair(state, analyticsList)
        } else {
            Hd.d(this.arg as Hd, p1 as InMobiNative)
        }
    }
}
