package welratec.trakzee.models;

public class DriverAlertDetailModel {
}
