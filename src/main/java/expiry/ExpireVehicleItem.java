package expiry;

public class ExpireVehicleItem {
}
