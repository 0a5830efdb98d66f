package app.api;

/**
 * The envelope of every mobileservice reply: result 1 is success, message is the server's text and
 * data the payload.
 */
public class ApiResponse<T> {
    private int result;
    private String message;
    private T data;

    public boolean isSuccess() {
        return result == 1;
    }

    public String getMessage() {
        return message != null ? message : "";
    }

    public T getData() {
        return data;
    }

    /** The same, as the vehicle on rent screens ask it. */
    public boolean isSuccessful() {
        return isSuccess();
    }

    /** A reply with no result (0) and no data, which a screen puts in place of a failed request. */
    public static <T> ApiResponse<T> empty() {
        return new ApiResponse<>();
    }
}
