/*
 * Maps each FilterItem to its name, for adapters that take a FilterAdapter.ItemMapper.
 */
package app.filter;

import app.fleet.ui.FilterAdapter;

import model.FilterItem;

public final class ItemNameMapper implements FilterAdapter.ItemMapper<FilterItem> {
    ItemNameMapper() {}

    @Override
    public String apply(FilterItem item) {
        return item.getName();
    }
}
