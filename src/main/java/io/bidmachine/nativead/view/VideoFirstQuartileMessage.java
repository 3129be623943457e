/*
 * Supplies a lazily built log line giving the playback percentage at which the first quartile was
 * reached.
 */
package io.bidmachine.nativead.view;

import io.bidmachine.utils.lazy.LazyValue;

public final class VideoFirstQuartileMessage implements LazyValue {

    public final int percent;

    public VideoFirstQuartileMessage(int percent) {
        this.percent = percent;
    }

    @Override
    public Object get() {
        return "Video at first quartile: " + percent + '%';
    }
}
