/*
 * Runs the onboarding flow against a remote API, a local StepManager and the cached profile
 * country. submitOnboarding fetches the steps for the user's country, maps and filters them, and
 * stores them locally along with any gender and brand answers the server already holds. It then
 * sends the current step into the channel that stepFlow exposes. loadProfile later posts the
 * locally collected answers back to the API. fetchCountryConsent pairs the profile country with
 * the consent versions stored in preferences, and falls back to the cached country when the call
 * fails.
 */
package onboarding

import app.brands.ui2.RecommendedBrandItem
import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import app.prefs.PreferencesStore
import user.profilecache.UserProfileCacheActor
import app.user3.Result

class OnboardingStepsRepositoryDefault(
    private val onboardingApi: OnboardingApi,
    private val local: StepManager,
    private val mapper: OnboardingStepMapper,
    private val userProfileCacheActor: UserProfileCacheActor,
    private val sharedPreferences: PreferencesStore,
    private val onboardingApiAndLocalStepsAggregator: StepFilter,
    private val stepChannel: Channel<OnboardingStepLocal>
) : OnboardingRepository {

    /**
     * Builds the body for completeOnboarding from the gender as a one-letter code and the brands
     * as their slugs. For example, WOMAN with brands a and b gives {gender=F, brands=[a, b]}. BOTH
     * sends an empty string rather than leaving the key out, and LinkedHashMap keeps gender ahead
     * of brands.
     */
    private fun toUpdateMap(completedStepsData: CompletedStepsData): Map<String, Any> {
        val brands = completedStepsData.brands.map { it.slug }
        val gender = when (completedStepsData.gender) {
            Gender.MAN -> "M"
            Gender.WOMAN -> "F"
            Gender.BOTH -> ""
        }
        val map = LinkedHashMap<String, Any>()
        map["gender"] = gender
        map["brands"] = brands
        return map
    }

    /**
     * An unsuccessful status or a JSON parse error falls back to the cached country, or to Loading
     * when there is none. An IOException falls back to the cached country, or to Failure.
     */
    override suspend fun fetchCountryConsent(): CountryConsentState {
        return try {
            val result = onboardingApi.getProfile()
            if (result.isSuccessful) {
                // A successful response is taken to carry a body; if it does not, the
                // NullPointerException is not caught here.
                val responseDto = result.body()!!
                CountryConsentState.Success(
                    country = responseDto.country,
                    acceptedGdprCookieConsent = sharedPreferences.getGdprCookieConsentVersion(),
                    acceptedGarteNix = sharedPreferences.getGarteNixVersion()
                )
            } else createResponseFromCache(CountryConsentState.Loading)
        } catch (e: IOException) {
            createResponseFromCache(CountryConsentState.Failure)
        } catch (e: JsonSyntaxException) {
            createResponseFromCache(CountryConsentState.Loading)
        }
    }

    override val currentStep get() = local.currentStep

    override fun getAllSteps() = local.allSteps

    /**
     * Returns Pending only once steps are stored and the current step is sent. An error status or
     * unparseable JSON gives Done, and an IOException gives Rejected.
     */
    override suspend fun submitOnboarding(
        userSlug: String,
        showGenderCompletion: Boolean,
        showBrandCompletion: Boolean
    ): SubmitResult {
        return try {
            // The steps request needs the cached country. With no cached value the result is Done,
            // and a cache that could not load the profile (Loading) gives Rejected, both before any
            // network call.
            val country = when (val result = userProfileCacheActor.getCountry()) {
                is Result.Success -> result.value
                Result.Empty -> return SubmitResult.Done
                Result.Loading -> return SubmitResult.Rejected
            }
            val response = onboardingApi.getOnboardingSteps(userSlug, country)
            if (response.isSuccessful) {
                val result = response.body()!!
                val localSteps = mapper.toLocalSteps(result)
                val steps = onboardingApiAndLocalStepsAggregator.filterSteps(
                    allSteps = localSteps,
                    hasEnabledZaltaZoOnboarding = showGenderCompletion,
                    hasOptedInToPush = showBrandCompletion
                )
                // Passing null as the initial step leaves the choice of start to StepManager, and
                // currentStep is read only after the new list is stored.
                local.setSteps(steps, null)
                val nextTemplate = local.currentStep
                val completionData = result.completionData
                // Answers already on the server pre-fill local state: 'M' gives MAN, 'F' gives
                // WOMAN, and any other character gives BOTH. A null completionData or null gender
                // leaves the local gender untouched.
                if (completionData != null && completionData.gender != null) {
                    val apiValue = completionData.gender
                    val localValue: Gender = when (apiValue) {
                        'M' -> {
                            Gender.MAN
                        }

                        'F' -> {
                            Gender.WOMAN
                        }

                        else -> {
                            Gender.BOTH
                        }
                    }
                    local.setGender(localValue)
                }
                // Each slug is wrapped in a Brand whose other text fields are empty. Only the slug
                // is read back, by toUpdateMap when loadProfile submits.
                completionData?.brands?.let {
                    local.setBrands(ArrayList(it.map { slug -> RecommendedBrandItem.Brand("", "", slug, "", true) }))
                }
                // This may suspend until a collector of stepFlow takes the step, depending on
                // the channel's capacity.
                stepChannel.send(nextTemplate)
                SubmitResult.Pending
            } else SubmitResult.Done
        } catch (e: IOException) {
            SubmitResult.Rejected
        } catch (e: JsonSyntaxException) {
            SubmitResult.Done
        }
    }

    /**
     * Posts the answers collected in StepManager. A non-success status or a JSON error gives
     * Skipped, and an IOException gives Failed; other exceptions propagate.
     */
    override suspend fun loadProfile(): OnboardingOutcome {
        return try {
            val response = onboardingApi.completeOnboarding(toUpdateMap(local.completedStepsData))
            if (!response.isSuccessful) OnboardingOutcome.Skipped
            else OnboardingOutcome.Completed
        } catch (e: IOException) {
            OnboardingOutcome.Failed
        } catch (e: JsonSyntaxException) {
            OnboardingOutcome.Skipped
        }
    }

    /**
     * consumeAsFlow may be collected only once and cancels the channel when collection ends, so
     * each step sent by submitOnboarding reaches that single collector.
     */
    override val stepFlow: Flow<OnboardingStepLocal> get() = stepChannel.consumeAsFlow()

    /**
     * Each read calls local.previous() again, so reading the property twice makes two calls.
     */
    override val completion get() = local.previous()

    override fun setSteps(
        stepsToShow: List<OnboardingStepLocal>, initial: OnboardingStepLocal?
    ) = local.setSteps(stepsToShow, initial)

    /**
     * A cached country gives Success with the current consent versions, while Empty and Loading
     * both return the state passed in by the caller.
     */
    private suspend fun createResponseFromCache(
        state: CountryConsentState
    ): CountryConsentState {
        return when (val result = userProfileCacheActor.getCountry()) {
            is Result.Success -> CountryConsentState.Success(
                country = result.value,
                acceptedGdprCookieConsent = sharedPreferences.getGdprCookieConsentVersion(),
                acceptedGarteNix = sharedPreferences.getGarteNixVersion()
            )

            else -> state
        }
    }
}
