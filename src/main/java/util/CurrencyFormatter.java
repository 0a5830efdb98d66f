package util;

import java.util.Currency;
import java.util.Locale;

/**
 * Turns the currency and distance unit codes that come with report items into the text a row
 * shows.
 */
public final class CurrencyFormatter {
    private CurrencyFormatter() {
    }

    /** The symbol of an ISO currency code, e.g. "USD" gives "$"; any other text is shown as is. */
    public static String getCurrencySymbol(String currencyUnit) {
        if (currencyUnit == null) {
            return "";
        }
        try {
            return Currency.getInstance(currencyUnit.trim().toUpperCase(Locale.ROOT)).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return currencyUnit;
        }
    }

    public static String symbolFor(String currencyUnit) {
        return getCurrencySymbol(currencyUnit);
    }

    /** The short label of a distance unit, e.g. "kms" gives "km" and "miles" gives "mi". */
    public static String getDistanceUnitLabel(String distanceUnit) {
        if (distanceUnit == null) {
            return "";
        }
        switch (distanceUnit.trim().toLowerCase(Locale.ROOT)) {
            case "km":
            case "kms":
            case "kilometer":
            case "kilometers":
                return "km";
            case "mile":
            case "miles":
                return "mi";
            default:
                return distanceUnit;
        }
    }
}
