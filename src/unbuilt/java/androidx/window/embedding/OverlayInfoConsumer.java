/*
 * Adapts a ValueSink to an androidx Consumer. Each accepted value is cast to OverlayInfo and
 * forwarded, together with the sink, to a static handler.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import channels.ValueSink;

public final class OverlayInfoConsumer implements Consumer {

    public final ValueSink sink;

    public OverlayInfoConsumer(ValueSink sink) {
        this.sink = sink;
    }

    @Override
    public final void accept(Object obj) {
        OverlayController$overlayInfo$1.c(this.sink, (OverlayInfo) obj);
    }
}
