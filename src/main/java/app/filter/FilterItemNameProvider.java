/*
 * Supplies a filter item's name as the text its filter adapter displays and searches.
 */
package app.filter;

import app.fleet.ui.FilterAdapter;

import model.FilterItem;

public final class FilterItemNameProvider implements FilterAdapter.ItemMapper<FilterItem> {
    FilterItemNameProvider() {}

    @Override
    public String apply(FilterItem item) {
        return item.getName();
    }
}
