/*
 * Has the same shape as WindowLayoutInfoConsumer, but forwards each WindowLayoutInfo and the sink
 * to the handler in the second windowLayoutInfo class.
 */
package androidx.window.layout;

import androidx.core.util.Consumer;

import channels.ValueSink;

public final class WindowLayoutInfoListener implements Consumer {

    public final ValueSink sink;

    public WindowLayoutInfoListener(ValueSink sink) {
        this.sink = sink;
    }

    @Override
    public final void accept(Object obj) {
        WindowInfoTrackerImpl$windowLayoutInfo$2.k(this.sink, (WindowLayoutInfo) obj);
    }
}
