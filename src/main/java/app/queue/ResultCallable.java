/*
 * Extends Callable with no added members, so it keeps the same call contract.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface ResultCallable<T> extends Callable<T> {
}
