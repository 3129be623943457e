/*
 * Adapts a ValueSink to an androidx Consumer. Each accepted value is cast to WindowLayoutInfo and
 * forwarded, together with the sink, to a static handler.
 */
package androidx.window.layout;

import androidx.core.util.Consumer;

import channels.ValueSink;

public final class WindowLayoutInfoConsumer implements Consumer {

    public final ValueSink sink;

    public WindowLayoutInfoConsumer(ValueSink sink) {
        this.sink = sink;
    }

    @Override
    public final void accept(Object obj) {
        WindowInfoTrackerImpl$windowLayoutInfo$1.k(this.sink, (WindowLayoutInfo) obj);
    }
}
