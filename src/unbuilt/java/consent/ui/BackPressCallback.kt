package consent.ui

import androidx.activity.OnBackPressedCallback
import com.lorrafen.consent2.ui.consent.ConsentActivity

internal class BackPressCallback(
    private val activity: ConsentActivity,
) : (OnBackPressedCallback) -> Unit {

    /**
     * The callback is never disabled here, so every later back press also arrives here.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        // The back press is consumed; only the lazily created view model is resolved
        activity.viewModel
    }
}
