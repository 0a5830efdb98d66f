package welratec.trakzee.models;

public class ObjectDetailItem {
}
