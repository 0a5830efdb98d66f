package welratec.trakzee.models;

public class SpinnerItem {
}
