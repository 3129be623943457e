/*
 * Delays producing an object from a stored handle until it is invoked, with the switch number
 * choosing how. Value 0 returns the handle as a view. Value 3 builds a consent presenter from a
 * consent activity. Values 1, 2 and any other value pass the handle to other calls. A handle of
 * the wrong type fails its cast.
 */
package app.banner

import android.view.View
import androidx.core.content.IntentCompat
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.inmobi.media.Ld
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.A
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import consent.ui.ConsentMode
import consent.ui.ConsentPresenter
import consent2.ConsentManager

internal class SwitchSupplier(private val handle: Any, private val switch: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (switch) {
            0 -> handle as View
            1 -> A.b(handle as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e_2)
            2 -> ServiceProvider.O2(handle as ServicesRegistry)
            3 -> {
                val activity = handle as ConsentActivity
                // The mode comes from the intent's mode extra and falls back to NORMAL when that
                // extra is absent.
                ConsentPresenter(
                    activity.consent,
                    IntentCompat.getSerializableExtra(
                        activity.intent,
                        "mode",
                        ConsentMode::class.java,
                    ) ?: ConsentMode.NORMAL,
                    ConsentManager(),
                )
            }
            else -> Ld.c(handle as Ld)
        }
}
