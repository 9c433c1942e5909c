/*
 * Contract for sending a gender code and reading the cached gender.
 */
package app.gender

interface GenderRepository {
    suspend fun updateGender(gender: Char): GenderUpdateResult
    suspend fun getGender(): Gender
}
