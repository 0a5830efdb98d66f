package app.valmedor;

import welratec.trakzee.models.ValmeDorSummaryItem;

/** What the eco-driving summary's table and cards call on a driver's row: its detail, or its violations. */
public interface ValmeDorFilterListener {
    void openDetail(ValmeDorSummaryItem.ValmeDorSummary summary);

    void openViolations(ValmeDorSummaryItem.ValmeDorSummary item);
}
