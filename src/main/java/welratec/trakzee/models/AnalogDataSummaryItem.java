/*
 * A class without members; nothing can be stored on it.
 */
package welratec.trakzee.models;

public class AnalogDataSummaryItem {
}
