package welratec.trakzee.models;

public class AlertTypeBean {
}
