package welratec.trakzee.models;

public class EventModel {
}
