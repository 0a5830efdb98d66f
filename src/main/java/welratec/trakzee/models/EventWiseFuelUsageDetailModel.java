/*
 * A model class with only the default constructor and no members.
 */
package welratec.trakzee.models;

public class EventWiseFuelUsageDetailModel {
}
