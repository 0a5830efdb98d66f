package welratec.trakzee.models;

public class EngineTempretureSummaryModel {
}
