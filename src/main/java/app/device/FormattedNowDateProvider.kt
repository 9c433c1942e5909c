package app.device

/**
 * The current date as a timestamp string.
 */
interface FormattedNowDateProvider {
    fun getFormattedNowDate(): String
}
