/*
 * Function object whose behaviour is picked by kind. Kind 0 reacts to a link action string on a
 * ConsentViewModel. Kind 1 builds and returns a ConsentRouter for a fragment from a
 * ConsentFragmentFactory's consent setup. Other kinds pass target and value to h0_2.b. Target and
 * value are cast per branch, so a mismatched kind throws ClassCastException.
 */
package app.ui.listeners

import androidx.fragment.app.Fragment
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.ogury.ad.internal.h0_2
import com.ogury.ad.internal.we_2
import consent.ui.ConsentFragmentFactory
import links.LinkHandler
import router.ConsentRouter
import screens.ScreenProvider

class NavigationLambda(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (this.kind) {
        0 -> {
            val viewModel = this.target as ConsentViewModel
            value as String
            val adapter = viewModel.listController
            // Only the open_leg_int action changes items; any other string returns Unit without
            // touching the list.
            if (LinkAction.Companion.fromAction(value) == LinkAction.ScreenAction.open_leg_int) {
                adapter.items.forEach { item ->
                    when (item) {
                        is PurposeItemData -> {
                            if (item.legIntAvailable) {
                                item.isExpanded = true
                            }
                        }
                        is PurposeGroupItemData -> {
                            // A group expands only if at least one child has legitimate interest
                            // available. For example, children with legIntAvailable true and false
                            // expand the first child and the group. Items that are already
                            // expanded stay expanded.
                            var isExpanded = false
                            item.purposes
                                .filter { it.legIntAvailable }
                                .forEach {
                                    it.isExpanded = true
                                    isExpanded = true
                                }
                            if (isExpanded) {
                                item.isExpanded = true
                            }
                        }
                    }
                }
                // A single refresh after all flags have changed, not one per item.
                adapter.notifyItemsChanged()
            }
            Unit
        }
        1 -> {
            val factory = this.target as ConsentFragmentFactory
            value as Fragment
            val consent = factory.consent
            ConsentRouter(
                value,
                ScreenProvider(consent.screenFactory),
                consent.config.settings,
                LinkHandler(consent.dispatcher(), factory.logger),
                consent.config.verticalDragDistance
            )
        }
        else -> h0_2.b(this.target as h0_2, value as we_2)
    }
}
