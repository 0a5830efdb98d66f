package vehicle;

public class NamedFilterItem {
}
