/*
 * Delivers event and message strings to the one registered JavaMessageHandler, either directly on
 * the caller's thread or posted to the Handler created by the first Initialize. Until Initialize
 * runs, messages are dropped.
 */
package com.lorrafen.wrappers;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrafen.unity.JavaMessageHandler;

public class WrapperMessageSender {
    @Nullable
    private static JavaMessageHandler javaMessageHandler;
    @Nullable
    private static Handler unityMainThreadHandler;

    public static void Initialize(JavaMessageHandler javaMessageHandler) {
        WrapperMessageSender.javaMessageHandler = javaMessageHandler;

        // new Handler() binds to the looper of the thread making the first Initialize call, and
        // posted messages run on that thread; later calls keep it and only replace the message
        // handler.
        if(unityMainThreadHandler == null)
            unityMainThreadHandler = new Handler();
    }

    /**
     * The default function sends a message in the Unity thread
     */
    public static void SendMessage(@NonNull final String event, @NonNull final String message) {
        SendMessage(event, message, true);
    }

    private static void runOnUnityThread(@NonNull final Runnable runnable) {
        if(unityMainThreadHandler != null) {
            unityMainThreadHandler.post(runnable);
        }
    }

    /**
     * The function can send a message in a Unity Thread or in a Java Thread
     */
    public static void SendMessage(@NonNull final String event, @NonNull final String message, Boolean inUnityThread) {
        if(inUnityThread) {
            // javaMessageHandler is read when the posted task runs, not when it is posted.
            runOnUnityThread(() -> {
                if(javaMessageHandler!=null)
                    javaMessageHandler.onMessage(event, message);
            });
        }
        else {
            if(javaMessageHandler!=null)
                javaMessageHandler.onMessage(event, message);
        }
    }
}
