/*
 * An empty type without fields; its objects hold no data.
 */
package welratec.trakzee.models;

public class AlertGeofenceBean {
}
