/*
 * Kind 0 shows or hides a fragment's progress bar and returns Unit. Other kinds ignore the value
 * and return whether the controller's consent state is unsynced.
 */
package app.ui.listeners

import androidx.core.view.isVisible
import app.consent2.ConsentSyncController

class ProgressVisibilityLambda(val kind: Int, val target: Any) :
    (Boolean) -> Any {
    override fun invoke(value: Boolean): Any = when (this.kind) {
       0 -> {
           val fragment = this.target as AdPrefsFragment
           fragment.binding2.progressBar.isVisible = value
           Unit
       }
       else -> !(this.target as ConsentSyncController).consentManager.state.isSynced()
    }
}
