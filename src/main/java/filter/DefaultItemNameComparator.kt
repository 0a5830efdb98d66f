package filter

import welratec.trakzee.models.DefaultItem

/**
 * Comparator to sort [DefaultItem] objects alphabetically by name.
 */
class DefaultItemNameComparator : Comparator<DefaultItem> {
    override fun compare(item: DefaultItem, t1: DefaultItem): Int {
        // compareValues orders null names before non-null ones; comparison is case-sensitive.
        return compareValues(item.name, t1.name)
    }
}
