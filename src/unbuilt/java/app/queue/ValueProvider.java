/*
 * Exposes one accessor that returns a t20.e_2 typed by T.
 */
package app.queue;

public interface ValueProvider<T> {
    t20.e_2<T> getSource();
}
