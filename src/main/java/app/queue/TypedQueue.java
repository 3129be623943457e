/*
 * Extends SimpleQueue without adding members, so implementers supply its four methods.
 */
package app.queue;

public interface TypedQueue<T> extends SimpleQueue<T> {
}
