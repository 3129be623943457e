package com.lorrafen.consent2.ui.adpreferences.common

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.unity3d.player.R

/**
 * Spaces the ad preferences list: each row of one of [viewTypes] gets a gap below it.
 */
internal class AdPrefsListDecoration(
    context: Context,
    private val viewTypes: Set<Int>
) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.eb_consent_ad_prefs_item_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildViewHolder(view).itemViewType in viewTypes) {
            outRect.bottom = spacing
        }
    }
}
