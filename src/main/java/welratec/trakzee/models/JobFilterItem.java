package welratec.trakzee.models;

public class JobFilterItem {
}
