/*
 * Declares an empty model type; it holds no fields or methods.
 */
package welratec.trakzee.models;

public class TodayJobStatusDetailItem {
}
