package welratec.trakzee.models;

public class TollDistanceDetailItem {
}
