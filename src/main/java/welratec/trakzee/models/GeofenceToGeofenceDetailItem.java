/*
 * An empty type: it holds no fields and defines no methods.
 */
package welratec.trakzee.models;

public class GeofenceToGeofenceDetailItem {
}
