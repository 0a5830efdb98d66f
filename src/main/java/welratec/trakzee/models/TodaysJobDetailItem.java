package welratec.trakzee.models;

public class TodaysJobDetailItem {
}
