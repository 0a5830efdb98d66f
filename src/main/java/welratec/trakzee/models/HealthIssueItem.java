package welratec.trakzee.models;

public class HealthIssueItem {
}
