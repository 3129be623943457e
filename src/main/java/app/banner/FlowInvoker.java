package app.banner;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class FlowInvoker implements Function0 {
    @Override
    public final Object invoke() {
        // Each call builds a new flow with replay 1 and the default buffer (extra 0, SUSPEND).
        return SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    }
}
