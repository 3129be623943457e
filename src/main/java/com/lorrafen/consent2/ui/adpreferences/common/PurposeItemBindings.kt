package com.lorrafen.consent2.ui.adpreferences.common

import androidx.core.view.isVisible
import com.lorrafen.consent2.databinding.EbConsentPurposeItemBinding

/**
 * Shows the legitimate interest switch with its labels, for purposes that partners may process on
 * legitimate interest.
 */
internal fun EbConsentPurposeItemBinding.showLegInt(visible: Boolean) {
    legIntLabel.isVisible = visible
    legIntSwitch.isVisible = visible
    legIntSwitchLabel.isVisible = visible
}
