/*
 * Drives the recommended-brands onboarding screen. It holds BrandsSelectionState in a state flow
 * and one-shot BrandsEvent values in a shared flow, and starts each user action as a coroutine on
 * the injected dispatcher that runs a continuation object given this view model. The suspend
 * loaders loadGalleNo, loadNestedBrands and searchBrands share one pattern: set a loading flag,
 * call a use case, clear the flag, then either map the result into the list or emit an error
 * dialog or snackbar. Whether the Next button shows is derived from the following count through
 * canLoadMore. getUniqueGalleNo reduces a list to the followed brands with distinct slugs.
 */
package com.dalterel.onboarding.recommended_brands.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import galleno.FollowBrandUseCase
import galleno.GetMoreLikeThisBrandsUseCase
import galleno.GetNestedBrandsUseCase
import galleno.GetGalleNoUseCase
import galleno.NextButtonClickedUseCase
import galleno.GalleNoResult
import galleno.GalleNoTracker
import galleno.SearchBrandsState
import galleno.SearchBrandsUseCase
import app.util2.StringResolver
import app.brands.ui2.BrandMapper
import app.brands.ui2.BrandsEvent
import app.brands.ui2.BrandsSelectionState
import app.brands.ui2.OnBrandClickedContinuation
import app.brands.ui2.OnLoadBrandsContinuation
import app.brands.ui2.OnMoreLikeThisContinuation
import app.brands.ui2.OnNextClickedContinuation
import app.brands.ui2.OnSearchClickedContinuation
import app.brands.ui2.SetupSearchContinuation
import app.brands.ui2.RecommendedBrandItem

@HiltViewModel
class GalleNoViewModel @Inject constructor(
    private val searchBrandsUseCase: SearchBrandsUseCase,
    private val getGalleNoUseCase: GetGalleNoUseCase,
    private val getNestedBrandsUseCase: GetNestedBrandsUseCase,
    internal val getMoreLikeThisBrandsUseCase: GetMoreLikeThisBrandsUseCase,
    internal val followBrandUseCase: FollowBrandUseCase,
    internal val nextButtonClickedUseCase: NextButtonClickedUseCase,
    internal val tracker: GalleNoTracker,
    internal val strings: StringResolver,
    private val navigator: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts with an empty title, an empty brand list, a zero count and every flag false. init
     * fills in the title.
     */
    internal val _uiState = MutableStateFlow(BrandsSelectionState("", false, false, false, emptyList(), false, 0))
    internal val uiState = _uiState
    private val _dialogEvents = MutableSharedFlow<BrandsEvent>()
    internal val dialogEvents = _dialogEvents
    /**
     * Holds the current search text. clearSearch resets it to the empty string.
     */
    internal val searchQuery = MutableStateFlow("")

    fun init() {
        // copy replaces only the title, so calling init after loading keeps the loaded list and
        // flags.
        _uiState.value = _uiState.value.copy(screenTitle = strings.getString(R.string.brands_selection_title))
    }

    fun onLoadBrands() {
        viewModelScope.launch(navigator) { OnLoadBrandsContinuation(this@GalleNoViewModel)() }
    }

    /**
     * Retry reruns the same load path, with no state reset first.
     */
    fun onRetryClicked() = onLoadBrands()

    fun setupSearch() {
        viewModelScope.launch(navigator) { SetupSearchContinuation(this@GalleNoViewModel)() }
    }

    /**
     * Empties the query, which reloads the recommended list, and hides the keyboard.
     */
    fun clearSearch() {
        searchQuery.value = ""
        // Launched because emit can suspend until collectors take the event.
        viewModelScope.launch(navigator) { _dialogEvents.emit(BrandsEvent.Dismiss) }
    }

    /**
     * The continuation runs to completion before the search starts, so anything it sets is in
     * place when searchBrands runs.
     */
    internal suspend fun performRemoteSearch(searchTerm: String) {
        OnSearchClickedContinuation(this)()
        searchBrands(searchTerm)
    }

    fun onBrandClicked(recommendedBrand: RecommendedBrandItem.Brand) {
        viewModelScope.launch(navigator) { OnBrandClickedContinuation(this@GalleNoViewModel, recommendedBrand)() }
    }

    /**
     * Same as loadNestedBrands, for callers that use this name.
     */
    internal suspend fun onNestedBrands(slug: String) = loadNestedBrands(slug)

    fun onMoreLikeThis(index: Int, categoryName: String) {
        viewModelScope.launch(navigator) { OnMoreLikeThisContinuation(this@GalleNoViewModel, index, categoryName)() }
    }

    fun followUnfollowBrands() {
        viewModelScope.launch(navigator) { OnNextClickedContinuation(this@GalleNoViewModel)() }
    }

    internal suspend fun loadGalleNo() {
        // isLoading stays true for the whole use-case call.
        _uiState.value = _uiState.value.copy(isLoading = true)

        // Empty maps to the no-internet dialog and Failure to the server-error dialog. Both clear
        // isLoading before emitting, since emit may suspend until the dialog event is collected.
        when (val result = getGalleNoUseCase()) {
            GalleNoResult.Empty -> {
                _uiState.value = _uiState.value.copy(isLoading = false)
                _dialogEvents.emit(BrandsEvent.ShowLoadingErrorDialog(
                    title = strings.getString(R.string.dialog_no_internet_title),
                    message = strings.getString(R.string.dialog_no_internet_body),
                    retry = strings.getString(R.string.dialog_no_internet_retry),
                ))
            }
            GalleNoResult.Failure -> {
                _uiState.value = _uiState.value.copy(isLoading = false)
                _dialogEvents.emit(BrandsEvent.ShowLoadingErrorDialog(
                    title = strings.getString(R.string.dialog_server_error_title),
                    message = strings.getString(R.string.dialog_server_error_body),
                    retry = strings.getString(R.string.dialog_server_error_retry),
                ))
            }
            is GalleNoResult.Success -> {
                _uiState.value = _uiState.value.copy(isLoading = false)
                val galleNo = result.galleNo
                // A null following count is stored as 0, so canLoadMore then reports false.
                _uiState.value = _uiState.value.copy(
                    followingCount = result.followingCount ?: 0,
                    galleNo = BrandMapper.toRecommendedBrandItems(galleNo),
                )
                // Kept as a separate step after the count is stored because canLoadMore reads the
                // current state. For example, a count of 5 makes the button visible and 4 hides
                // it.
                _uiState.value = _uiState.value.copy(
                    isNextButtonVisible = canLoadMore(),
                )
            }
        }
    }

    internal suspend fun loadNestedBrands(
        slug: String,
    ) {
        // Uses isLoadingFollow rather than isLoading, so a nested load is tracked apart from the
        // main list load.
        _uiState.value = _uiState.value.copy(isLoadingFollow = true)
        when (val result = getNestedBrandsUseCase(slug)) {
            GalleNoResult.Empty -> {
                _uiState.value = _uiState.value.copy(isLoadingFollow = false)
                _dialogEvents.emit(BrandsEvent.ShowLoadingErrorDialog(
                    title = strings.getString(R.string.dialog_no_internet_title),
                    message = strings.getString(R.string.dialog_no_internet_body),
                    retry = strings.getString(R.string.dialog_no_internet_retry),
                ))
            }
            GalleNoResult.Failure -> {
                _uiState.value = _uiState.value.copy(isLoadingFollow = false)
                _dialogEvents.emit(BrandsEvent.ShowLoadingErrorDialog(
                    title = strings.getString(R.string.dialog_server_error_title),
                    message = strings.getString(R.string.dialog_server_error_body),
                    retry = strings.getString(R.string.dialog_server_error_retry),
                ))
            }
            is GalleNoResult.Success -> {
                _uiState.value = _uiState.value.copy(isLoadingFollow = false)
                val galleNo = result.galleNo
                // This method never changes followingCount, so canLoadMore here reflects the count
                // already in the state.
                _uiState.value = _uiState.value.copy(
                    isNextButtonVisible = canLoadMore(),
                    galleNo = BrandMapper.toRecommendedBrandItems(galleNo),
                )
            }
        }
    }

    internal suspend fun searchBrands(searchTerm: String) {
        _uiState.value = _uiState.value.copy(isLoading = true)
        when (val result = searchBrandsUseCase(searchTerm)) {
            // Failure shows the no-internet snackbar text and Empty the generic error. Neither
            // changes the current list.
            SearchBrandsState.Failure -> {
                _uiState.value = _uiState.value.copy(isLoading = false)
                _dialogEvents.emit(BrandsEvent.SnackBarError(strings.getString(R.string.error_no_internet)))
            }
            SearchBrandsState.Empty -> {
                _uiState.value = _uiState.value.copy(isLoading = false)
                _dialogEvents.emit(BrandsEvent.SnackBarError(strings.getString(R.string.error_generic)))
            }
            // Loading only clears the flag and leaves the list as it was.
            SearchBrandsState.Loading -> {
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
            is SearchBrandsState.Success -> {
                _uiState.value = _uiState.value.copy(isLoading = false)
                _uiState.value = _uiState.value.copy(
                    galleNo = result.searchBrands.profileSuggestions.map {
                        RecommendedBrandItem.Brand(
                            categoryName = "search",
                            name = it.name,
                            slug = it.slug,
                            following = it.following,
                            imageUrl = it.imageUrl,
                        )
                    },
                )
            }
        }
    }

    internal fun getUniqueGalleNo(
        brands: List<RecommendedBrandItem>,
    ): ArrayList<RecommendedBrandItem.Brand> {
        // Drops every non-Brand item and every brand not marked as following.
        val galleNo = brands
            .filter { it is RecommendedBrandItem.Brand && it.following }
            .map { it as RecommendedBrandItem.Brand }

        // HashSet.add returns false for a slug already seen, so only the first brand per slug
        // survives, in list order. For example, slugs a, b, a give a, b.
        val slugs = HashSet<String>()
        return ArrayList(
            galleNo.filterTo(ArrayList()) { brand -> slugs.add(brand.slug) }
        )
    }

    /**
     * True at five or more followed brands, so with followingCount 4 the Next button stays hidden.
     */
    internal fun canLoadMore() = _uiState.value.followingCount >= 5
}
