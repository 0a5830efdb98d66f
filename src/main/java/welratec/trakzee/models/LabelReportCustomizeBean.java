package welratec.trakzee.models;

import java.util.ArrayList;

/** A report's customization: the columns of one of its tabs. */
public class LabelReportCustomizeBean {
    private ArrayList<Header> headers = new ArrayList<>();

    public ArrayList<Header> getHeaders() {
        return headers;
    }
}
