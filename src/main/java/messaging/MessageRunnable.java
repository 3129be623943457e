package messaging;

import com.unity3d.player.UnityPlayer;

/**
 * One message for the game: its name and its payload (usually JSON).
 */
public final class MessageRunnable implements Runnable {
    private final String name;
    private final String payload;

    public MessageRunnable(String name, String payload) {
        this.name = name;
        this.payload = payload;
    }

    @Override
    public void run() {
        UnityPlayer.UnitySendMessage(MessageDispatcher.GAME_OBJECT, name, payload);
    }
}
