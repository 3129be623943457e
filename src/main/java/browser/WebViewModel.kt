package browser

import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import com.lorrafen.consent2.ui.base.navigation.BaseConsentNavigator

/**
 * The web page's view model: leaving the page goes back through the flow's navigator.
 */
internal class WebViewModel(navigator: BaseConsentNavigator) : BaseConsentViewModel<BaseConsentNavigator>(navigator)
