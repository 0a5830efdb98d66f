package welratec.trakzee.models;

public class CompanyDataItem {
    private String companyId;
    private String companyName;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    /** The id and the name, taken apart as a pair. */
    public String component1() {
        return companyId;
    }

    public String component2() {
        return companyName;
    }
}
