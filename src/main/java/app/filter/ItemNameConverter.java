/*
 * Maps a FilterItem to its name, the string FilterAdapter receives for each item.
 */
package app.filter;

import androidx.annotation.NonNull;

import model.FilterItem;

import app.fleet.ui.FilterAdapter;

public final class ItemNameConverter implements FilterAdapter.ItemMapper<FilterItem> {
    ItemNameConverter() {}

    @NonNull
    @Override
    public String apply(@NonNull final FilterItem item) { return item.getName(); }
}
