/*
 * Orders CountryResponse values by name via compareValues; the code is ignored.
 */
package app.country

internal class CountryNameComparator : Comparator<CountryResponse> {

    override fun compare(lhs: CountryResponse, rhs: CountryResponse): Int {
        return compareValues(lhs.name, rhs.name)
    }
}
