/*
 * Bridges the Pangle SDK init callback to the given success and failure callbacks.
 */
package tiktok

import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import initializer.FailureCallback
import initializer.SuccessCallback

class PagInitListener(
    val successCallback: SuccessCallback,
    val failureCallback: FailureCallback
) : PAGSdk.PAGInitCallback {

    override fun fail(code: Int, msg: String?) {
        // The numeric code is dropped, and a null msg gives an exception with no message.
        failureCallback.invoke(Exception(msg))
    }

    override fun success() {
        successCallback.invoke()
    }
}
