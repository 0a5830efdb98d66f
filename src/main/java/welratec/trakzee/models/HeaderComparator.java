package welratec.trakzee.models;

import java.util.Comparator;

/** Puts a report's columns in the order the server gives them. */
public class HeaderComparator implements Comparator<Header> {
    @Override
    public int compare(Header a, Header b) {
        return Integer.compare(a.getOrder(), b.getOrder());
    }
}
