package base;

import model.ReportItem;

/** The report screen base under the name the send command summary imports it by, with its rows' type. */
public abstract class BaseReportFragment<T extends ReportItem> extends report.BaseReportFragment<T> {
    @Override
    public void onItemClick(T item) {
        super.onItemClick(item);
    }
}
