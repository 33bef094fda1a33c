/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package app.exceptions;

public class NetworkException extends RuntimeException{
    public NetworkException(String msg) {
        super(msg);
    }
}
