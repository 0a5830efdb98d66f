/*
 * Maps a score row to its driver name for the score adapter's item mapper; a null row throws.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.RagScoreItem;

public final class RagScoreDriverKey implements FilterAdapter.ItemMapper<RagScoreItem> {
    RagScoreDriverKey() {}

    @Override
    public String apply(RagScoreItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getDriverName();
    }
}
