package welratec.trakzee.models;

public class FuelDrainGraphModel {
}
