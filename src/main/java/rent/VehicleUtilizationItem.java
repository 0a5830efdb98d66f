package rent;

public class VehicleUtilizationItem {
}
