package expiry;

/** An expired object as the server's getExpireVehicleData names it. */
public class ExpireVehicleItem extends ExpiryItem {
}
