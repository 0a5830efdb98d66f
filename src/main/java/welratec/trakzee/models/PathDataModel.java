package welratec.trakzee.models;

public class PathDataModel {
}
