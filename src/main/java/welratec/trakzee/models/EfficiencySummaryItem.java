/*
 * Declares a model class with only the default constructor, no members.
 */
package welratec.trakzee.models;

public class EfficiencySummaryItem {
}
