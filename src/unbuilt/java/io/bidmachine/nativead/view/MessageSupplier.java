/*
 * Builds a log message lazily and picks its text by kind. Kind 0 expects value to be a
 * VideoPlayerActivity and reports its start position. Every other kind casts value to String and
 * uses it as the network name in a registration-failure message.
 */
package io.bidmachine.nativead.view;

import io.bidmachine.utils.lazy.LazyValue;

public final class MessageSupplier implements LazyValue {

    public final int kind;

    public final Object value;

    public MessageSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;

    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                VideoPlayerActivity activity = (VideoPlayerActivity) this.value;
                return "VideoPlayerActivity started, position: " + activity.startPosition;
            default:
                return "Network (" + (String) this.value + ") adUnit register fail: format not provided";
        }
    }
}
