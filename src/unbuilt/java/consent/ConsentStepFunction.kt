/*
 * Chooses its action by id. Id 0 returns the presenter controller's partner list. Any other id
 * passes the step, cast to Boolean, with the source as a Context to setConsent.
 */
package consent

import android.content.Context

import com.lorrafen.ads.fragmentation.ApplovinFragment

class ConsentStepFunction(
    val source: Any,
    val id: Int,
) : (Any?) -> Any? {

    override fun invoke(step: Any?): Any? {
        return when(id) {
            0 -> (source as ConsentPresenter).controller.dataSource.partners
            else -> ApplovinFragment.setConsent(source as Context, step as Boolean)
        }
    }
}
