package welratec.trakzee.models;

public class IdleDetailItem {
}
