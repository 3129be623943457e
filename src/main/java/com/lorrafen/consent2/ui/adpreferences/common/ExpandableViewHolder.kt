package com.lorrafen.consent2.ui.adpreferences.common

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import consent2.Expandable

/**
 * A row that opens on a tap: [bind] shows [dropdownView] while the item is expanded, with the
 * [chevron] turned up.
 */
internal abstract class ExpandableViewHolder<I : Expandable, VM>(view: View) : RecyclerView.ViewHolder(view) {

    abstract val chevron: View

    abstract val dropdownView: View

    open fun bind(item: I, viewModel: VM) {
        dropdownView.isVisible = item.isExpanded
        chevron.rotation = if (item.isExpanded) 180f else 0f
    }
}
