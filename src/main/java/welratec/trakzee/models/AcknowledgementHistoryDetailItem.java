/*
 * Defines no fields or methods; an instance carries no data at all.
 */
package welratec.trakzee.models;

public class AcknowledgementHistoryDetailItem {
}
