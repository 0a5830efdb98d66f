package welratec.trakzee.models;

public class WorkHourDetailItem {
}
