package app.api;

/** A reply that carries only a status word, such as SUCCESS. */
public class StatusResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
