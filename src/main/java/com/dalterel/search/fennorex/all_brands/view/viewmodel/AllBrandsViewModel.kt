/*
 * Holds the brand-list screen's state in a StateFlow and sends one-off snackbar errors through a
 * SharedFlow. onRefresh clears the list, sets loading and launches a fetch on the injected
 * dispatcher. It picks the my-brands or all-brands use case from the screen type saved in
 * SavedStateHandle. Each result is folded into the state with copy: Success fills the brands,
 * Empty sets the empty-state message, and Error or Unavailable go through showMessage.
 * handleAction only reports analytics events, and updateFollowState returns a new list without
 * touching the state.
 */
package com.dalterel.search.fennorex.all_brands.view.viewmodel


import addbrand.BrandItem
import allbrands2.AllBrandsAction
import allbrands2.AllBrandsState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.util2.StringResolver
import brand.usecase.FollowBrandUseCase
import brand.usecase.GetAllBrandsUseCase
import brand.usecase.GetAllBrandsUseCase.GetAllBrandsResult
import brand.usecase.GetMyBrandsUseCase
import brandlist.BrandListItem
import brandlist.BrandScreenType
import brandlist.toBrandListItems
import com.dalterel.lystapp.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import search.RecentSearchEntry

@HiltViewModel
class AllBrandsViewModel @Inject constructor(
    private val getMyBrandsUseCase: GetMyBrandsUseCase,
    private val getAllBrandsUseCase: GetAllBrandsUseCase,
    val followBrandUseCase: FollowBrandUseCase,
    val savedStateHandle: SavedStateHandle,
    val strings: StringResolver,
    val navigator: AnalyticsTracker,
    @JvmField val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starting value before any load. Later updates all use copy, so any field not named in a copy
     * keeps its value from here or from an earlier update.
     */
    private val _state = MutableStateFlow(AllBrandsState(true, true, "", "", "", emptyList(), emptyList()))

    /**
     * It has no replay or buffer, so emit suspends until current collectors take the value. A
     * value emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<AllBrandsAction>()

    val state: StateFlow<AllBrandsState> = _state

    val events: SharedFlow<AllBrandsAction> = _events

    /** The names the actions (allbrands2), the list screen and its controller use for the above. */
    val _uiState get() = _state
    val uiState get() = _state
    val mutableEventFlow get() = _events
    /**
     * Returns the Lazy itself, not the screen type. Callers must read .value, and that first read
     * triggers the SavedStateHandle lookup.
     */
    val brandsLazy get() = screenType

    /**
     * Read once on first use; falls back to ALL_BRANDS when no "KEY_SCREEN_TYPE" argument was saved.
     */
    val screenType: Lazy<BrandScreenType> = lazy {
        savedStateHandle.get<BrandScreenType>("KEY_SCREEN_TYPE") ?: BrandScreenType.ALL_BRANDS
    }

    /**
     * Returns the launched Job. The list is emptied before the fetch, so it stays empty if the
     * fetch fails. isRefreshing is not set here; it is only cleared once a result arrives.
     */
    fun onRefresh() = viewModelScope.launch(
        dispatcher,
        block = {
            _state.value = _state.value.copy(brands = emptyList(), isLoading = true)
            if (screenType.value == BrandScreenType.MY_BRANDS) {
                getMyBrands()
            } else {
                getAllBrands()
            }
        }
    )

    /**
     * Error maps to the no-internet message and Unavailable to the generic one. Success does not
     * change emptyStateMessage, so text set by an earlier Empty result is still in the state after
     * a later Success.
     */
    suspend fun getAllBrands() {
        when (val result = (getAllBrandsUseCase())) {
            GetAllBrandsResult.Unavailable -> showMessage(R.string.error_generic)
            GetAllBrandsResult.Error -> showMessage(R.string.error_no_internet)
            GetAllBrandsResult.Empty -> _state.value = _state.value.copy(
                isLoading = false,
                isRefreshing = false,
                emptyStateMessage = strings.getString(R.string.all_brands_empty_state_message),
                brands = emptyList()
            )
            is GetAllBrandsResult.Success -> _state.value = _state.value.copy(
                isLoading = false,
                isRefreshing = false,
                brands = result.brands.toBrandListItems(strings)
            )
        }
    }

    /**
     * Handles the same four outcomes as getAllBrands, with the same messages. Empty uses the same
     * all-brands empty-state string.
     */
    suspend fun getMyBrands() {
        when (val result = (getMyBrandsUseCase())) {
            GetMyBrandsUseCase.GetMyBrandsResult.Unavailable -> showMessage(R.string.error_generic)
            GetMyBrandsUseCase.GetMyBrandsResult.Error -> showMessage(R.string.error_no_internet)
            GetMyBrandsUseCase.GetMyBrandsResult.Empty -> _state.value = _state.value.copy(
                isLoading = false,
                isRefreshing = false,
                emptyStateMessage = strings.getString(R.string.all_brands_empty_state_message),
                brands = emptyList()
            )
            is GetMyBrandsUseCase.GetMyBrandsResult.Success -> _state.value = _state.value.copy(
                isLoading = false,
                isRefreshing = false,
                brands = result.brands.toBrandListItems(strings)
            )
        }
    }

    /**
     * Both isLoading and isRefreshing are reset here.
     */
    suspend fun showMessage(resource: Int) {
        // The brands list is left unchanged, so after onRefresh an error leaves an empty list with
        // both flags false.
        _state.value = _state.value.copy(isLoading = false, isRefreshing = false)
        _events.emit(
            AllBrandsAction.ShowSnackbarError(
                strings.getString(resource)
            )
        )
    }

    /**
     * Each recent-search entry kind maps to its own analytics event. For a used search, a null
     * query is sent as an empty string.
     */
    fun handleAction(action: RecentSearchEntry) {
        when (action) {
            RecentSearchEntry.RecentSearchPlaceholder -> {
                navigator.track(AnalyticsEvent.RecentSearchPlaceholderSelected)
            }
            RecentSearchEntry.RecentSearchLoader -> {
                navigator.track(AnalyticsEvent.RecentSearchLoaderSelected)
            }
            is RecentSearchEntry.UsedSearch -> {
                navigator.track(AnalyticsEvent.UsedAutoSuggest(action.query.orEmpty(), action.type))
            }
        }
    }

    /**
     * Builds a new ArrayList and leaves the input list and the state alone; the caller must apply
     * the result. Items are matched by slug, so every item with that slug is toggled. For example,
     * an item with isFollowed false becomes true and gets the "following" label. Non-brand and
     * unmatched items are reused as the same instances.
     */
    fun updateFollowState(brands: List<BrandListItem>, brand: BrandListItem.BrandItem): ArrayList<BrandListItem> {
        return brands.mapTo(ArrayList()) { item ->
            when (item) {
                is BrandListItem.BrandItem -> {
                    if (item.slug == brand.slug) {
                        val isFollowed = !item.isFollowed
                        val buttonText = when(isFollowed) {
                            true -> strings.getString(R.string.brand_feed_brand_following_btn_cta)
                            false -> strings.getString(R.string.brand_feed_brand_follow_btn_cta)
                        }
                        BrandListItem.BrandItem(
                            item.name,
                            item.slug,
                            item.type,
                            isFollowed,
                            followLabel = buttonText
                        )
                    } else item
                }
                else -> item
            }
        }
    }
}
