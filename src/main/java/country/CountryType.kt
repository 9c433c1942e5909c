package country

/** The countries native checkout is decided for; every other country is OutsideUKUS. */
enum class CountryType {
    UK,
    USA,
    OutsideUKUS,
}

/** The profile's country code for each country type; OutsideUKUS has none. */
fun countryName(countryType: CountryType): String = when (countryType) {
    CountryType.UK -> "GB"
    CountryType.USA -> "US"
    CountryType.OutsideUKUS -> ""
}
