/*
 * Declares an empty class whose instances hold no state of their own.
 */
package welratec.trakzee.models;

public class TripEVDetailItem {
}
