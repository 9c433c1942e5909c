/*
 * One-off UI instructions that the follow action emits and the fragment's event observer handles.
 */
package app.bralafen.inject

sealed class SearchBrandEvent {
    object RefreshRequired : SearchBrandEvent()
    object ReloadFeed : SearchBrandEvent()
    data class ShowLoadingErrorDialog(val title: String, val message: String, val retry: String) :
        SearchBrandEvent()
}
