package welratec.trakzee.models;

public class ViolationDetailItem {
}
