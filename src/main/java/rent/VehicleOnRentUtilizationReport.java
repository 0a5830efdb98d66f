package rent;

public class VehicleOnRentUtilizationReport {
}
