/*
 * Holds one fixed table from code to name and builds the reverse lookup from it when an instance
 * is created. The table is a linked map, so iterating it keeps the written order. That order is
 * alphabetical by name, with DC between Delaware and Florida, and gives 51 entries.
 */
package states

/**
 * The US states the address form offers, by their two-letter postal code; the state picker lists
 * their names and the form checks a code against them.
 */
class StateCodes {
    /**
     * Keys are exact, upper-case strings, so a lookup of "ca" returns null rather than California.
     */
    val codes: Map<String, String> = linkedMapOf(
        "AL" to "Alabama",
        "AK" to "Alaska",
        "AZ" to "Arizona",
        "AR" to "Arkansas",
        "CA" to "California",
        "CO" to "Colorado",
        "CT" to "Connecticut",
        "DE" to "Delaware",
        "DC" to "District of Columbia",
        "FL" to "Florida",
        "GA" to "Georgia",
        "HI" to "Hawaii",
        "ID" to "Idaho",
        "IL" to "Illinois",
        "IN" to "Indiana",
        "IA" to "Iowa",
        "KS" to "Kansas",
        "KY" to "Kentucky",
        "LA" to "Louisiana",
        "ME" to "Maine",
        "MD" to "Maryland",
        "MA" to "Massachusetts",
        "MI" to "Michigan",
        "MN" to "Minnesota",
        "MS" to "Mississippi",
        "MO" to "Missouri",
        "MT" to "Montana",
        "NE" to "Nebraska",
        "NV" to "Nevada",
        "NH" to "New Hampshire",
        "NJ" to "New Jersey",
        "NM" to "New Mexico",
        "NY" to "New York",
        "NC" to "North Carolina",
        "ND" to "North Dakota",
        "OH" to "Ohio",
        "OK" to "Oklahoma",
        "OR" to "Oregon",
        "PA" to "Pennsylvania",
        "RI" to "Rhode Island",
        "SC" to "South Carolina",
        "SD" to "South Dakota",
        "TN" to "Tennessee",
        "TX" to "Texas",
        "UT" to "Utah",
        "VT" to "Vermont",
        "VA" to "Virginia",
        "WA" to "Washington",
        "WV" to "West Virginia",
        "WI" to "Wisconsin",
        "WY" to "Wyoming"
    )

    /**
     * Built once from codes, in the same order. associate keeps the last pair when keys repeat,
     * but every name here is distinct, so all 51 map back, e.g. "Texas" to "TX". Lookups are
     * exact, so "texas" gives null.
     */
    val codesByName: Map<String, String> = codes.entries.associate { (code, name) -> name to code }
}
