/*
 * Empty class body: there are no fields, getters or setters.
 */
package welratec.trakzee.models;

public class AlternatorVoltageSummaryModel {
}
