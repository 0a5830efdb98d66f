package welratec.trakzee.models;

public class LabelReportCustomizeBean {
}
