/*
 * Wraps the controller's system service, looked up under the key "system", in a new SystemInfo.
 */
package io.bidmachine.rendering.internal.controller

class SystemInfoProvider(private val controller: RenderingController) : Function0<Any?>{

    override operator fun invoke(): Any? {
        return RenderingController.SystemInfo(controller.getSystemService("system"))
    }
}
