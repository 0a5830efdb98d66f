package welratec.trakzee.models;

public class InactiveDetailItem {
}
