/*
 * Holds one shared flow of banner states, created on first access.
 */
package app.banner

import kotlinx.coroutines.flow.MutableSharedFlow

internal class BannerStateHolder {
    val service = lazy { MutableSharedFlow<BannerStateInfo>() }
}
