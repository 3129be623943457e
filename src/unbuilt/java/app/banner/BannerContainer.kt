/*
 * Contract for the view host that banners are placed in: its context and position, adding views,
 * and running actions on the main thread.
 */
package app.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import containeraction.ContainerAction

internal interface BannerContainer {
    val context: Context
    val position: BannerPosition

    fun addContainer(view: ViewGroup)

    fun addView(view: View, layoutParams: FrameLayout.LayoutParams)

    fun runOnMain(action: ContainerAction)

    fun addViewWrapped(view: View)
}
