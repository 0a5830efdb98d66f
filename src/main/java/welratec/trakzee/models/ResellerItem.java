package welratec.trakzee.models;

public class ResellerItem {
}
