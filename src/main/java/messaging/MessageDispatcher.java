package messaging;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * Where messages for the game are posted. They go out from the main thread, after the callback
 * that produced them has returned; UnitySendMessage hands them on to the game's thread.
 */
public final class MessageDispatcher {
    /** The game object that receives the messages; the message name is the method called on it. */
    public static final String GAME_OBJECT = "MessageDispatcher";

    /** Messages posted while this is null are dropped. */
    @Nullable
    public static Handler handler = new Handler(Looper.getMainLooper());
}
