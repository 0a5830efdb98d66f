package welratec.trakzee.models;

public class AdminItem {
}
