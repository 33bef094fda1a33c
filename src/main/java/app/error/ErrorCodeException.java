/*
 * Unchecked exception carrying a numeric error code beside its message.
 */
package app.error;

public class ErrorCodeException extends RuntimeException {

    private int errorCode;

    public ErrorCodeException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }
}
