package welratec.trakzee.models;

public class DigitalPortDetailItem {
}
