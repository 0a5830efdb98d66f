package welratec.trakzee.models;

public class WidgetBean {
}
