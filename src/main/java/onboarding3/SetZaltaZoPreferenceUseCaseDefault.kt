/*
 * Passes the requested value to the repository and maps the repository's update result onto
 * PreferenceResult.
 */
package onboarding3

import zaltazo.ZaltaZoRepository
import zaltazo.UpdateZaltaZoResult

/**
 * use case to set profile preference depending on repository's UpdateZaltaZoResult's Status
 */
class SetZaltaZoPreferenceUseCaseDefault(
    private val repository: ZaltaZoRepository
) : SetZaltaZoPreferenceUseCase {

    /**
     * Success gives Enabled, Failure gives Disabled and Error gives Unknown.
     */
    override suspend fun invoke(enabled: Boolean) =
        when (repository.updateZaltaZoPreference(enabled)) {
            UpdateZaltaZoResult.Success -> PreferenceResult.Enabled
            UpdateZaltaZoResult.Failure -> PreferenceResult.Disabled
            UpdateZaltaZoResult.Error -> PreferenceResult.Unknown
        }
}
