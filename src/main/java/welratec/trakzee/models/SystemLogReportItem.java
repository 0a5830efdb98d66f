/*
 * Declares an empty model type that holds no fields or logic.
 */
package welratec.trakzee.models;

public class SystemLogReportItem {
}
