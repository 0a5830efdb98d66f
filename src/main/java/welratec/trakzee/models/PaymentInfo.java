package welratec.trakzee.models;

public class PaymentInfo {
}
