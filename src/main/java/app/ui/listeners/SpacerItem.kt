/*
 * Spacer list item; SPACER is one shared instance of type 7.
 */
package app.ui.listeners

import consent2.ListItem

class SpacerItem(typeId: Int) : ListItem(typeId) {
    companion object {
        @JvmField
        val SPACER = SpacerItem(7)
    }

}
