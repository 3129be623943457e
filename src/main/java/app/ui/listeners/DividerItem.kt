/*
 * Divider list item with a caller-chosen type id; DEFAULT uses type 0.
 */
package app.ui.listeners

import consent2.ListItem

class DividerItem(typeId: Int) : ListItem(typeId) {
    
    companion object {
        
        @JvmField
        val DEFAULT = DividerItem(0)
        
    }

}
