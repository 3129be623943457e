package app.ui.listeners

import consent2.ListItem

/**
 * Ui element for showing header for list view.
 */
data class AdPrefsHeaderData(
    var isSelected: Boolean? = null
) : ListItem(1)
