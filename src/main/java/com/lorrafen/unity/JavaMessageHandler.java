package com.lorrafen.unity;

/**
 * The game's receiver of messages from Java, implemented on the C# side and handed to
 * WrapperMessageSender.Initialize.
 */
public interface JavaMessageHandler {
    void onMessage(String event, String message);
}
