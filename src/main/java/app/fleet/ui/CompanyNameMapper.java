/*
 * Supplies each company's name as the item text for the filter adapter's mapper hook.
 */
package app.fleet.ui;

import welratec.trakzee.models.FilterItems;

public final class CompanyNameMapper implements FilterAdapter.ItemMapper<FilterItems> {
    CompanyNameMapper() {
    }

    @Override
    public String apply(FilterItems item) {
        return item.getCompanyName();
    }
}
