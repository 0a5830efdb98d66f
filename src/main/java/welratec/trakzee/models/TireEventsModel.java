package welratec.trakzee.models;

public class TireEventsModel {
}
