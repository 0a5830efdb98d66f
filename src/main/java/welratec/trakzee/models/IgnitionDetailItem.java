package welratec.trakzee.models;

public class IgnitionDetailItem {
}
