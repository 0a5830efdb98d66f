package welratec.trakzee.models;

public class TireEventDetailItem {
}
