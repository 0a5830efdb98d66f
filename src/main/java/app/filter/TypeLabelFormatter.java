/*
 * Maps each alert type bean to its type name for the filter list, turning a null name into the
 * text "null".
 */
package app.filter;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.AlertTypeBean;

public final class TypeLabelFormatter implements FilterAdapter.ItemMapper<AlertTypeBean> {

    TypeLabelFormatter() {}

    @Override
    public String apply(AlertTypeBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return String.valueOf(item.getTypeName());
    }
}
