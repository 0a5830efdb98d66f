package welratec.trakzee.models;

public class CompanyDataItem {
}
