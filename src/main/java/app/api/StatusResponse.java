package app.api;

public class StatusResponse {
}
