/*
 * Builds the script that a web view gets before its MRAID code: a MRAID_ENV object with the
 * package name, advertising id, tracking and COPPA flags, followed by the v2 script read from the
 * app's assets. Scripts are cached in two static strings. Loading one version clears the other, so
 * only the last-loaded version is kept. A failed asset read leaves an empty string, so the next
 * load tries again.
 */
package com.vallania.sdk.base.common.mraid;

import android.content.Context;
import android.text.TextUtils;

import com.vallania.sdk.base.common.authority.AuthorityManager;
import com.vallania.sdk.base.common.metadata.MetadataStore;
import com.vallania.sdk.base.common.prefs.SdkPrefs;
import com.vallania.sdk.base.manager.SdkManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public abstract class MraidScripts {

    public static String v1Script = "";
    public static String v2Script = "";

    /**
     * Loads the v2 script first; if it cannot be read, the returned text holds only the MRAID_ENV
     * block.
     */
    public static String getEnvScript(Context context) {
        loadScripts(context, true);
        String appId = "";
        if (context != null) {
            appId = context.getPackageName();
        }
        if (TextUtils.isEmpty(appId)) {
            appId = "";
        }
        // The advertising id and the tracking flag fall back to an empty string and false until
        // the SDK is initialized and metadata exists.
        String ifa = SdkManager.instance.isInitialized() && MetadataStore.metadata != null
                ? MetadataStore.metadata.device.advertisingId : "";
        Integer coppaStatus = AuthorityManager.getInstance().coppaStatus;
        // A COPPA status already set on the authority manager wins over the stored preference;
        // only the value 1 counts as true.
        boolean coppa = (coppaStatus != null ? coppaStatus.intValue() : ((Integer) SdkPrefs.coppa.get()).intValue()) == 1;
        boolean limitAdTracking = SdkManager.instance.isInitialized() && MetadataStore.metadata != null
                && MetadataStore.metadata.device.limitAdTracking;

        StringBuilder sb = new StringBuilder();
        sb.append("var MRAID_ENV = {\n");
        sb.append("        version: \"3.0\",\n");
        sb.append("        sdk: \"vallania\",\n");
        sb.append("        sdkVersion: \"2.0.7.1\",\n");
        sb.append("        appId: \"").append(appId).append("\",\n");
        sb.append("        ifa: \"").append(ifa).append("\",\n");
        sb.append("        limitAdTracking: ").append(limitAdTracking).append(",\n");
        sb.append("        coppa: ").append(coppa).append(",\n");
        sb.append("        androidExpandFixBug: 1\n");
        sb.append("    };\n");
        sb.append("    window.MRAID_ENV = MRAID_ENV;\n");
        sb.append("    window.mraidEnv = MRAID_ENV;\n");
        // Removes each line starting with // but keeps its newline, so the line count is kept; a
        // final // line with no newline after it stays.
        sb.append(v2Script.replaceAll("(?m)^//.*(?=\\n)", ""));

        return sb.toString();
    }

    public static void loadScripts(Context context, boolean v2) {
        if (v2) {
            if (TextUtils.isEmpty(v2Script)) {
                v2Script = readAsset(context, "vallania/mraid_v2.js");
            }
            if (TextUtils.isEmpty(v2Script)) {
                return;
            }
            // Clear the V1 script reference since V2 is available.
            v1Script = "";
        } else {
            if (TextUtils.isEmpty(v1Script)) {
                v1Script = readAsset(context, "vallania/mraid_v1.js");
            }
            if (TextUtils.isEmpty(v1Script)) {
                return;
            }
            // Clear the V2 script reference since V1 is available.
            v2Script = "";
        }
    }

    /**
     * Any failure, including a missing asset or a null context, gives an empty string.
     */
    public static String readAsset(Context context, String assetFileName) {
        try (InputStream is = context.getAssets().open(assetFileName)) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (Throwable e) {
            return "";
        }
    }
}
