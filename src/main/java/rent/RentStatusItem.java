package rent;

public class RentStatusItem {
}
