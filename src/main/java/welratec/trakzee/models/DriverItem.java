package welratec.trakzee.models;

public class DriverItem {
}
