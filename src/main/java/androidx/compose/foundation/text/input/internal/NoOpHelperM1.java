/*
 * Holds one static method whose empty body returns at once with no effect.
 */
package androidx.compose.foundation.text.input.internal;

public final class NoOpHelperM1 {

    public static void doNothing() {
        // Intentionally empty.
    }
}
