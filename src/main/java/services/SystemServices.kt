package services

import android.app.ActivityManager
import android.content.Context

/**
 * The system services the app asks for by type.
 */
object SystemServices {
    fun activityManager(context: Context): ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
}
