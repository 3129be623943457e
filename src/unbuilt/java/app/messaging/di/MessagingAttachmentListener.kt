/*
 * Responds to the attachment menu by launching the activity's document picker, its gallery picker
 * or a camera capture. Taking a photo first stores the target URI on the activity. It then starts
 * capture when camera permission is held, and otherwise requests that permission.
 */
package app.messaging.di

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import attachments.AttachmentMenuListener
import zendesk.classic.messaging.MessagingActivity

class MessagingAttachmentListener(val activity: MessagingActivity) : AttachmentMenuListener {

    override fun onSelectDocumentClicked() {
        val pickers = activity.z
        val mimeTypes = MessagingActivity.A
        val launcher = pickers.documentPicker
        launcher.launch(mimeTypes)
    }

    override fun onSelectMediaClicked() {
        val launcher: ActivityResultLauncher<PickVisualMediaRequest> = activity.z.galleryPicker
        launcher.launch(PickVisualMediaRequest())
    }

    override fun onTakePhotoClicked(uri: Uri) {
        activity.o = uri
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the camera permission is held;
        // otherwise no capture starts here.
        if (ContextCompat.checkSelfPermission(activity.x.a, "android.permission.CAMERA") == 0) {
            activity.z.takePhoto(uri)
        } else {
            ActivityCompat.requestPermissions(activity.x.a, arrayOf("android.permission.CAMERA"), 1001)
        }
    }
}
