package alerts;

public class AlertStatusItem {
}
