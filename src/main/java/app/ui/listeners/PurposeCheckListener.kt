package app.ui.listeners

import android.widget.CompoundButton

/**
 * Listener to notify the actions on the checkboxes for purposes.
 */
internal class PurposeCheckListener(
    private val viewModel: AdPrefsViewModel,
    private val purposeItem: PurposeItemData
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Callback call to reflect the changes in the checkmarks.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The new checked state is not passed on; the view model receives only the item.
        viewModel.onPurposeCheckedChanged(purposeItem)
    }
}
