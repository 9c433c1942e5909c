/*
 * Two department values, menswear and womenswear, with no extra data.
 */
package app.analytics.events

enum class Department {
    MENSWEAR,
    WOMENSWEAR,
    ;
}
