package welratec.trakzee.models;

public class TooltipBean {
}
