package welratec.trakzee.models;

public class TireBrandFilterItem {
}
