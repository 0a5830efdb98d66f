package welratec.trakzee.models;

public class EngineTemperatureDetailModel {
}
