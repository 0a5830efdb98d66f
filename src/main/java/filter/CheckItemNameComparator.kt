package filter

import model.FilterItem

/**
 * Compares [FilterItem]s by their "name" field in alphabetical order.
 */
class CheckItemNameComparator : Comparator<FilterItem>
{
    override fun compare(item: FilterItem, t1: FilterItem): Int {
        // Case-sensitive; null names sort first.
        return compareValues(item.name, t1.name)
    }
}
