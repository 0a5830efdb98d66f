package welratec.trakzee.models;

public class SMSEmailDetailModel {
}
