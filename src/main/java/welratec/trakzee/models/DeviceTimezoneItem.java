/*
 * A model class with no members beyond what Object gives it.
 */
package welratec.trakzee.models;

public class DeviceTimezoneItem {
}
