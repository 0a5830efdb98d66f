package welratec.trakzee.models;

public class TollTaxWidgetBean {
}
