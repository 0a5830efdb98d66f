package rent;

public class RentDetailItem {
}
