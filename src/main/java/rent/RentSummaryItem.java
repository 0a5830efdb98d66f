package rent;

public class RentSummaryItem {
}
