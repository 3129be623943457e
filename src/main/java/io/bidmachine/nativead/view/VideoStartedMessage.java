/*
 * Supplies a lazily built log line giving the playback percentage at which video start was
 * detected.
 */
package io.bidmachine.nativead.view;

import io.bidmachine.utils.lazy.LazyValue;

public final class VideoStartedMessage implements LazyValue {

    public final int percent;

    public VideoStartedMessage(int percent) {
        this.percent = percent;
    }

    @Override
    public Object get() {
        return "Video started: " + percent + '%';
    }
}
