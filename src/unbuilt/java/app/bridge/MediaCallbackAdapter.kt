/*
 * Wraps one untyped target as a forwarding call, a text supplier and an activity-result handler.
 * Each casts target to its own expected type, so only the callback matching the target works.
 */
package app.bridge

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.vallania.sdk.video.exo.b0_2
import com.vallania.sdk.video.exo.t1_2
import com.vallania.sdk.video.exo.util.m
import com.vallania.sdk.video.exo.x1_2
import io.bidmachine.internal.z_2
import io.bidmachine.utils.lazy.b_2
import media.MediaPickerLauncher
import media.MediaSelectionListener

internal class MediaCallbackAdapter (private val target: Any) : m, ActivityResultCallback<Any>, b_2 {

    override fun a(p0: Any?) {
        b0_2.g(target as t1_2,p0 as x1_2)
        return
    }

    override fun get(): String?  {
        target as z_2
        return "New session, milestone updated:\n"+target.toString()
    }

    override fun onActivityResult(result: Any) {
        val b : MediaPickerLauncher = target as MediaPickerLauncher
        (b.activity as MediaSelectionListener).onMediaSelected(result as List<Uri>)
        return
    }

}
