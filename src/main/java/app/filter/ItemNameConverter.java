package app.filter;

import androidx.annotation.NonNull;

import cm.FilterItem;

import app.fleet.ui.BaseFilterAdapter;

/**
 * Maps a filter item to the text that search matches on.
 */
public final class ItemNameConverter implements BaseFilterAdapter.ItemMapper<FilterItem> {
    ItemNameConverter() {}

    @NonNull
    @Override
    public String apply(@NonNull final FilterItem item) { return item.getName(); }
}
