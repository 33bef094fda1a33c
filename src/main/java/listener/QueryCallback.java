/*
 * Generic single-method callback that hands back a query result of type T.
 */
package listener;

/**
 * Result of a query that runs off the main thread.
 */
public interface QueryCallback<T> {

    void onResult(T data);
}
