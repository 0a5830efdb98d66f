package welratec.trakzee.models;

public class TollDistanceItem {
}
