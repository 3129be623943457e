/*
 * Declares an empty final class with no members or behaviour.
 */
package http;

public final class RequestUtils {
}
