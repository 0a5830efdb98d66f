package welratec.trakzee.models;

public class JobDetailItem {
}
