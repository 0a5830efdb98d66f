/*
 * Contains no members beyond the implicit no-argument constructor Java supplies.
 */
package welratec.trakzee.models;

public class AcknowledgementHistoryItem {
}
