package welratec.trakzee.models;

public class ElockStatusItem {
}
