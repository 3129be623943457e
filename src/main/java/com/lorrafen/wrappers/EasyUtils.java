/*
 * Static bridge methods, kept by @Keep so Unity can call them by name, that answer device and app
 * queries and drive runtime permission requests. The activity comes from
 * UnityPlayer.currentActivity on first use, or from OnCreate when the created activity is Unity's
 * current one. OnCreate also registers the permission launcher, so it must run before a request
 * can show a dialog. Permission outcomes are reported through SendPermissionRequestResult, which
 * records the permission in shared preferences and posts an EPermissionRequestResult JSON message
 * through MessageDispatcher.
 */
package com.lorrafen.wrappers;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Locale;

import insets.NavigationBarHelper;
import messaging.MessageDispatcher;
import messaging.MessageRunnable;

import org.json.JSONObject;

@Keep
public class EasyUtils implements IActivityListener {

    /**
     * Permission named by the latest RequestPermission call; the one-argument
     * SendPermissionRequestResult, launcher callback included, reports under this name, so
     * overlapping requests report under the newest one.
     */
    private static String _requestedPermission;
    /**
     * Gates the Log.d calls; Log.e calls are written regardless.
     */
    private static boolean _isLogs;

    public static final String _Tag = "[EasyUtils]";
    /**
     * Used as both id and name of the channel that is created and at once deleted for apps
     * targeting below API 33.
     */
    private static final String _PermissionChannel = "request_permission_channel";

    public static boolean IsEmojiSafe() {
        return true;
    }


    /**
     * Once set it is kept until OnCreate replaces it, even if Unity's current activity later
     * changes.
     */
    private static Activity _unityActivity;

    public static int GetStatusBarHeight() {
        int result = 0;
        // Looks up the framework's status_bar_height dimension; an identifier of 0 means not
        // found, and the method then returns 0.
        int resourceId = UnityPlayer.currentActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = UnityPlayer.currentActivity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static Activity GetActivity() {
        if (_unityActivity == null) _unityActivity = UnityPlayer.currentActivity;
        return _unityActivity;
    }

    private static Context GetContext() {
        // Throws NullPointerException if no activity is available yet.
        return GetActivity().getApplicationContext();
    }

    @Keep
    public static long GetInstallDate() {
        Context c = GetContext();
        try {
            // firstInstallTime is in milliseconds since the epoch; -1 means the package info could
            // not be found.
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Return device screen density scale
     */
    @Keep
    public static float GetDeviceScale() {
        return GetActivity().getResources().getDisplayMetrics().density;
    }

    /**
     * Return is device in dark mode
     */
    @Keep
    public static boolean GetIsDarkMode() {
        Context context = GetContext();
        // The mask keeps only the night bits, so a uiMode of UI_MODE_TYPE_NORMAL |
        // UI_MODE_NIGHT_YES (0x21) becomes 0x20 and returns true.
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Return deep link
     */
    @Keep
    public static String GetDeeplink() {
        return DeeplinkActivityListener.GetDeeplink();
    }

    /**
     * Return launch parameters
     */
    @Keep
    public static String GetLaunchParameters() {
        return IntentExtrasReader.GetExtras();
    }

    /**
     * Return array of preferred languages.
     */
    @Keep
    public static String GetPreferredLanguages() {
        // Call the compatibility getLocales method, passing in the app's resources Configuration object.
        LocaleListCompat localeListCompat = ConfigurationCompat.getLocales(GetContext().getResources().getConfiguration());

        // Get info about all preferred locales.
        Object[] msg = new Object[localeListCompat.size()];
        // Each locale becomes a map of its language, country, script and variant, with missing
        // parts as empty strings. One locale en-US gives
        // {"Languages":[{"Code":"en","Country":"US","Script":"","Variant":""}]}, though the key
        // order from a HashMap is not fixed.
        for (int i = 0; i < localeListCompat.size(); i++) {
            Locale locale = localeListCompat.get(i);
            HashMap msgItem = new HashMap();
            msgItem.put("Code", locale.getLanguage());
            msgItem.put("Country", locale.getCountry());
            msgItem.put("Script", locale.getScript());
            msgItem.put("Variant", locale.getVariant());
            msg[i] = msgItem;
        }

        HashMap msgItems = new HashMap();
        msgItems.put("Languages", msg);

        Gson gson = new Gson();
        String msgJSON = gson.toJson(msgItems);
        return msgJSON;
    }

    /**
     * Return preferred languages as a list of language tags
     */
    @Keep
    public static String GetPreferredLanguagesObsolete() {
        Context c = GetContext();
        // Call the compatibility getLocales method, passing in the app's resources Configuration object.
        LocaleListCompat localeListCompat = ConfigurationCompat.getLocales(c.getResources().getConfiguration());
        // Comma-separated tags, for example "en-US,fr-FR" for two preferred locales.
        return localeListCompat.toLanguageTags();
    }

    /**
     * Check if permission is granted or not
     */
    @Keep
    public static boolean IsPermissionGranted(final String permission) {
        Context c = GetContext();
        return c.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request permission if it wasn't declined before
     */
    @Keep
    public static void RequestPermission(final String permission) {
        // Stored first so every reporting path below, including the later launcher callback, names
        // this permission.
        _requestedPermission = permission;

        // permission already granted
        if (IsPermissionGranted(permission)) {
            if (_isLogs) Log.d(_Tag, "RequestPermission: already granted");
            SendPermissionRequestResult(true);
            return;
        }

        // already declined
        if (GetActivity().getSharedPreferences(_Tag, Context.MODE_PRIVATE).getBoolean(permission, false)) {
            if (_isLogs) Log.d(_Tag, "RequestPermission: already declined");
            SendPermissionRequestResult(false);
            return;
        }

        // first call
        if (launcher != null) {
            if (_isLogs) Log.d(_Tag, "RequestPermission: show request");
            launcher.launch(permission);
            return;
        }

        if (_isLogs) Log.d(_Tag, "RequestPermission: no launcher");
        SendPermissionRequestResult(false);
    }

    /**
     * Return is notification permission granted or not (No problem on api < 33)
     */
    @Keep
    public static boolean IsNotificationPermissionGranted() {
        //android 12 and lower
        if (Build.VERSION.SDK_INT < TIRAMISU) {
            if (_isLogs) Log.d(_Tag, "IsNotificationPermissionGranted: android<13 return true");
            return true;
        }

        //android 13+
        if (Build.VERSION.SDK_INT >= TIRAMISU) {
            boolean granted = IsPermissionGranted(POST_NOTIFICATIONS);
            if (_isLogs) Log.d(_Tag, "IsNotificationPermissionGranted: " + granted);
            return granted;
        }

        //never happens, safe call
        NotificationManager notificationManager = (NotificationManager) GetActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            if (_isLogs) Log.d(_Tag, "IsNotificationPermissionGranted: true");
            return true;
        } else {
            if (_isLogs) Log.d(_Tag, "IsNotificationPermissionGranted: no NotificationManager");
            return false;
        }
    }

    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    private static final int TIRAMISU = 33;

    /**
     * Request notification permission. No dialog in api < 33
     */
    @Keep
    public static void RequestNotificationPermission() {
        // Three cases: a device below API 33 reports granted at once; an app targeting 33 or above
        // goes through RequestPermission; otherwise a channel is created, for example with device
        // 34 and target 31, since for apps targeting 32 or lower creating a channel is what brings
        // up the system's notification prompt.
        int targetSdk = GetTargetSdk();
        int deviceSdk = Build.VERSION.SDK_INT;

        if (_isLogs) Log.d(_Tag, "TargetSdk: " + targetSdk + "DeviceSdk: " + deviceSdk);

        //android 12 and lower
        if (deviceSdk < TIRAMISU) {
            if (_isLogs) Log.d(_Tag, "RequestNotificationPermission: android<13 return true");
            SendPermissionRequestResult(POST_NOTIFICATIONS, true);
            return;
        }

        //android 13+
        if (targetSdk >= TIRAMISU) {
            if (_isLogs) Log.d(_Tag, "RequestNotificationPermission: android 13 target sdk");
            RequestPermission(POST_NOTIFICATIONS);
            return;
        }

        if (_isLogs) Log.d(_Tag, "RequestNotificationPermission: android 12 target sdk");

        //android 13+ device with targetsdk 12 and below
        NotificationManager notificationManager = (NotificationManager) UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            NotificationChannel notificationChannel = new NotificationChannel(_PermissionChannel, _PermissionChannel, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            // The channel is removed right after creation, and true is reported without waiting
            // for the user's choice.
            notificationManager.deleteNotificationChannel(_PermissionChannel);
            if (_isLogs) Log.d(_Tag, "RequestNotificationPermission: create and delete channel");
            SendPermissionRequestResult(POST_NOTIFICATIONS, true);
        } else {
            // No result message is sent in this branch.
            if (_isLogs) Log.d(_Tag, "RequestNotificationPermission: no NotificationManager");
        }
    }

    /**
     * Return targetSdkVersion
     */
    @Keep
    public static int GetTargetSdk() {
        Context context = GetContext();
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * Restart the app through its launch intent
     */
    @Keep
    public static void RestartApp() {
        Activity activity = GetActivity();
        if (activity == null) {
            Log.e(_Tag, "RestartApp: no activity");
            return;
        }

        Context context = GetContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null && intent.getComponent() != null) {
            // makeRestartActivityTask clears the existing task and starts the launch component as
            // its root.
            Intent restartIntent = Intent.makeRestartActivityTask(intent.getComponent());
            restartIntent.setPackage(context.getPackageName());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (_isLogs) Log.d(_Tag, "RestartApp: restarting");
                    context.startActivity(restartIntent);
                    // The process exits right after startActivity, so the relaunched activity
                    // starts in a new process.
                    Runtime.getRuntime().exit(0);
                }
            });
        } else {
            Log.e(_Tag, "RestartApp: no launch intent");
        }
    }

    /**
     * Overload taking a dark flag; uses a transparent status bar color
     */
    @Keep
    public static void SetStatusBarStyle(boolean dark) {
        // dark true passes lightStatusBars false to the overload below.
        boolean lightStatusBars = !dark;
        SetStatusBarStyle(UnityPlayer.currentActivity, lightStatusBars, Color.TRANSPARENT);
    }

    @Keep
    public static void SetStatusBarStyle(Activity activity, boolean lightStatusBars, @ColorInt int statusBarColor) {
        // Window changes run on the UI thread, so this can be called from Unity's thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Window window = activity.getWindow();

                if (window != null) {
                    // On API 35 and above only the icon appearance is set; the color argument is
                    // not applied there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        SetAppearanceLightStatusBars(window, lightStatusBars);
                    } else {
                        window.setStatusBarColor(statusBarColor);

                        // Any color other than fully transparent clears FLAG_LAYOUT_NO_LIMITS so
                        // content stops drawing under the bar; a transparent color keeps the
                        // full-window layout.
                        if (statusBarColor != Color.TRANSPARENT)
                            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                        SetAppearanceLightStatusBars(window, lightStatusBars);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            NavigationBarHelper.disableNavigationBarContrast(window);
                        }
                    }
                }
            }
        });
    }

    @Keep
    public static void ResetDeeplink() {
        DeeplinkActivityListener.ResetDeeplink();
    }

    public static void Anr(int durationSeconds) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable anrRunnable = (new Runnable() {
            public void run() {
                for (; ; ) {
                }
            }
        });
        // The endless loop is posted to the main looper and starts after durationSeconds, so 5
        // blocks the main thread from 5000 ms on and the app stops responding.
        handler.postDelayed(anrRunnable, (long) durationSeconds * 1000);
    }

    //-------------------------------------------------
    // Helper methods
    //-------------------------------------------------

    /**
     * Sets the light status bar appearance through the window insets controller
     */
    private static void SetAppearanceLightStatusBars(Window window, boolean lightStatusBars) {
        View decorView = window.getDecorView();
        // With no decor view or no controller the call does nothing.
        if (decorView != null) {
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
            if (controller != null) {
                controller.setAppearanceLightStatusBars(lightStatusBars);
            }
        }
    }

    //-------------------------------------------------
    // Operation
    //-------------------------------------------------
    private static ActivityResultLauncher<String> launcher;

    @Override
    public void OnCreate(Activity activity, Bundle savedInstanceState) {
        // Only Unity's current activity is adopted; registerForActivityResult has to be called
        // while the activity is being created, which is why the launcher is registered here.
        if (activity == UnityPlayer.currentActivity) {
            _unityActivity = activity;

            if (activity instanceof ComponentActivity) {
                launcher = ((ComponentActivity) activity).registerForActivityResult(new ActivityResultContracts.RequestPermission(), (result) -> {
                            SendPermissionRequestResult(result);
                        }
                );
            }
        }
    }

    /**
     * The remaining lifecycle hooks have no work in this listener.
     */
    @Override
    public void OnResume(Activity activity) {
    }

    @Override
    public void OnPause(Activity activity) {
    }

    @Override
    public void OnNewIntent(Activity activity, Intent intent) {
    }

    private static void SendPermissionRequestResult(boolean granted) {
        // Reports under the permission stored by the last RequestPermission call.
        SendPermissionRequestResult(_requestedPermission, granted);
    }

    private static void SendPermissionRequestResult(String permission, boolean granted) {
        if (_isLogs) Log.d(_Tag, permission + " granted: " + granted);
        // mark as no first request
        GetActivity().getSharedPreferences(_Tag, Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
        // post the result message
        HashMap msgItems = new HashMap();
        // Builds a message such as {"permission":"android.permission.CAMERA","result":true}.
        msgItems.put("permission", permission);
        msgItems.put("result", granted);
        JSONObject json = new JSONObject(msgItems);
        MessageRunnable message = new MessageRunnable("EPermissionRequestResult", json.toString());
        // Without a MessageDispatcher handler the message is dropped, though the preference flag
        // above has already been written.
        Handler handler = MessageDispatcher.handler;
        if (handler != null) {
            handler.post(message);
        }
    }
}
