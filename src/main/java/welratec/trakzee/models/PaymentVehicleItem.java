package welratec.trakzee.models;

public class PaymentVehicleItem {
}
