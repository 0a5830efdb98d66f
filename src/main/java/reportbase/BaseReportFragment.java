package reportbase;

/** The report screen base under the name some reports import it by. */
public abstract class BaseReportFragment<T> extends report.BaseReportFragment<T> {
}
