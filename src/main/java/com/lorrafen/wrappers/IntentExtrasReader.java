package com.lorrafen.wrappers;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the extras of the intent that launched Unity's activity, or of the last new intent it
 * got, as a JSON object ("{}" when there are none).
 */
public class IntentExtrasReader {

    public static String GetExtras() {
        JSONObject json = new JSONObject();
        Activity activity = UnityPlayer.currentActivity;
        Bundle extras = activity != null && activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                try {
                    json.put(key, JSONObject.wrap(extras.get(key)));
                } catch (JSONException ignored) {
                    // A value JSON can't hold (NaN, infinity) is left out.
                }
            }
        }
        return json.toString();
    }
}
