package welratec.trakzee.models;

public class DriverFilterItem {
}
