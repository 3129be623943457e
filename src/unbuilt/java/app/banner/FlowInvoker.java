package app.banner;

import v40.q1_2;

public final class FlowInvoker implements h40.a_2 {
    @Override
    public final Object invoke() {
        // Each call builds a new value from the fixed arguments 1, 0, null, 6.
        return q1_2.b(1, 0, null, 6);
    }
}
