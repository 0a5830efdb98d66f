/*
 * Declares an outer class and a nested static class, neither with members.
 */
package welratec.trakzee.models;

public class ExpenseSubTypeSummaryDetail {

    public static class ExpenseSubtypeSummaryDetailItem {
    }
}
