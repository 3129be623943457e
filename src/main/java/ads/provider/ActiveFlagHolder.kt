package ads.provider

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the atomic active flag.
 * By default starts as `true`.
 */
class ActiveFlagHolder {
    val active: AtomicBoolean = AtomicBoolean(true)
}
