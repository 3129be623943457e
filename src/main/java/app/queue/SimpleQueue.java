/*
 * Minimal queue contract: offer, emptiness test, a poll that may throw, and clear.
 */
package app.queue;

public interface SimpleQueue<T> {

    boolean offer(T value);

    boolean isEmpty();

    T poll() throws Exception;

    void clear();
}
