/*
 * Declares an empty model type that carries no data.
 */
package welratec.trakzee.models;

public class TireStatusItem {
}
