package app.error;

/**
 * Unchecked exception pairing a numeric code with a detail message; it is not a subclass of
 * ErrorCodeException.
 */
public class StatusCodeException extends RuntimeException{
    private int errorCode;
    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified detail message.
     *
     * @param msg
     *            the detail message for this exception.
     */
    public StatusCodeException(int code,String msg) {
        super(msg);
        // The code is held in a private field; only the message is passed to RuntimeException.
        errorCode = code;
    }

}
