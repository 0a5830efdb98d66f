package welratec.trakzee.models;

public class AdasEventFilterModel {
}
