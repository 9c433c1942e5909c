/*
 * Immutable holder for the error sheet's title, body and button texts.
 */
package errordialog

data class ErrorBottomSheetState(
    val titleText: String,
    val bodyText: String,
    val buttonText: String,
)
