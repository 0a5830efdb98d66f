/*
 * Maps a company filter item to its company name for the adapter that takes it as item mapper.
 */
package app.fleet.ui;

import welratec.trakzee.models.FilterItems;

public final class CompanyNameExtractor implements FilterAdapter.ItemMapper<FilterItems> {
    CompanyNameExtractor() {
    }

    @Override
    public String apply(FilterItems item) {
        return item.getCompanyName();
    }
}
