/*
 * Adds mapIndex, which turns one int index into another, to a SimpleQueue of Object.
 */
package app.queue;

public interface IndexedQueue<T> extends v20.b_2, SimpleQueue<Object> {

    int mapIndex(int index);
}
