/*
 * Drives list creation for the create screen. It holds a mutable state that the fragment writes
 * into and reads back through stateFlow, plus a shared flow of one-off events. createUgl trims the
 * name, marks loading, calls the create use case with the name and the product id argument, clears
 * loading and turns the result into a success or error-snackbar event. isNameValid turns the name
 * validation result into a boolean.
 */
package com.dalterel.user_generated_list.view

import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dalterel.lystapp.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.util2.StringResolver
import app.ugl.feed.CreateUglListUseCase
import app.ugl.feed.CreateUglResult
import app.ugl.feed.ValidateUglNameResult
import app.ugl.feed.ValidateUglNameUseCase
import app.userlists.CreateUglEvent
import app.userlists.CreateUglState
import app.userlists.ImageArgument
import app.userlists.ProductIdArgument

@HiltViewModel
class CreateUglViewModel @Inject constructor(
    private val createUglListUseCase: CreateUglListUseCase,
    private val strings: StringResolver,
    val savedStateHandle: SavedStateHandle,
    private val validateUglNameFormUseCase: ValidateUglNameUseCase,
    private val dispatcher: CoroutineDispatcher,
    val uglRepository: CompositeAnalyticsTracker
) : ViewModel() {
    val state = MutableStateFlow(CreateUglState(false, "", false, null))
    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    private val events = MutableSharedFlow<CreateUglEvent>()

    val stateFlow: StateFlow<CreateUglState> = state
    val eventFlow: SharedFlow<CreateUglEvent> = events

    /**
     * Read once on first access, so later changes under "productId" are not seen. Throws if the
     * key is absent.
     */
    val uglNameLazy = lazy(ProductIdArgument(this))

    val uglDescriptionLazy = lazy(ImageArgument(this))

    suspend fun createUgl() {
        with(state) {
            val tmpUglName = stateFlow.value.uglName
            // The list name is capped at 30 characters
            val uglName = tmpUglName?.substring(0, min(30, tmpUglName.length))
            // For example, a 45-character name is stored as its first 30 characters, a
            // 12-character one is kept whole and null stays null.
            value = value.copy(isLoading = true, uglName = uglName)
        }

        // A null name turns into the text "null" here.
        val uglNameString = stateFlow.value.uglName.toString()
        val productId = uglNameLazy.value

        val result = createUglListUseCase.createUgl(uglNameString, productId)

        with(state) {
            // Loading is cleared before any event is emitted, so the screen is no longer loading
            // when the event is handled.
            value = value.copy(isLoading = false)
        }

        when (result) {
            CreateUglResult.InvalidUgl -> {
                events.emit(CreateUglEvent.SnackBarError(strings.getString(R.string.error_no_internet)))
            }

            is CreateUglResult.CreatedUgl -> {
                events.emit(
                    CreateUglEvent.CreateUglSuccess(
                        stateFlow.value.uglName.toString(),
                        this.uglNameLazy.value,
                        uglDescriptionLazy.value
                    )
                )
            }

            CreateUglResult.DuplicateUgl -> {
                events.emit(CreateUglEvent.SnackBarError(strings.getString(R.string.error_generic)))
            }
        }
    }

    /**
     * The when has no else branch, so it compiles only while these two are the only validation
     * results.
     */
    fun isNameValid(text: String?): Boolean =
        when (validateUglNameFormUseCase.validateName(text)) {
            ValidateUglNameResult.BlankUglName -> false
            ValidateUglNameResult.ValidUglName -> true
        }

}
