// Stand-in for the Unity engine's host activity (the engine is not rebuilt here, see README): it
// only makes itself UnityPlayer.currentActivity, as the engine does, and hands on the lifecycle.
package com.unity3d.player;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class UnityPlayerActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /** Called by the engine when the player quits. */
    public void onUnityPlayerQuitted() {
    }
}
