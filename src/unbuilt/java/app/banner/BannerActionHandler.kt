/*
 * A single callback class in which the kind, fixed at construction, picks one of three actions.
 * The target must match the kind, or the casts throw ClassCastException.
 */
package app.banner

import java.util.logging.Level

import adlog.AdLog
import clickprotect.ClickProtectionContainerView
import clickprotect.ClickProtectionEvent
import hoststate.HostState
import statehost.StateHost

import kotlinx.coroutines.CompletableJob

/**
 * Callback whose behavior is selected by [kind]: 0 handles container clicks, 1 reads a host state,
 * anything else completes a job.
 */
internal class BannerActionHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Forwards a container click to the click-protection controller only while the weakly
            // held banner still exists and has impression data; it returns Unit either way.
            0 -> {
                val container = target as BannerContainerImpl
                val type = value as ClickProtectionContainerView.ClickType
                val banner: Banner? = container.bannerRef.get()
                if (banner != null) {
                    val impressionData = banner.impressionData
                    if (impressionData != null) {
                        val log = AdLog.log
                        if (log.enabled) {
                            log.logger.log(Level.FINE, "[CC_PROTECT] Container click($type)")
                        }
                        container.controller.dispatch(ClickProtectionEvent.ContainerClick(type, impressionData))
                    }
                }
                return Unit
            }

            // Returns the host's current state; the argument must be Unit.
            1 -> {
                val host = target as StateHost
                value as Unit
                return host.repository.stateSource.state as HostState
            }

            else -> {
                // Completes the job whatever the argument, ignoring any Throwable passed in.
                val job = target as CompletableJob
                value as Throwable?
                job.complete()
                return Unit
            }
        }
    }
}
