/*
 * An empty type: it holds no state and defines no behaviour.
 */
package welratec.trakzee.models;

public class ADASSummaryModel {
}
