/*
 * Two gender values, male and female, with no extra data.
 */
package app.analytics.events

enum class Gender {
    MALE,
    FEMALE,
    ;
}
