/*
 * Declares an empty model type that holds no fields or methods.
 */
package welratec.trakzee.models;

public class TodaysJobSummaryItem {
}
