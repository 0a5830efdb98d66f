package welratec.trakzee.models;

public class DefaultItem {
}
