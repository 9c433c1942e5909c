package app.countryselection2

/**
 * Click handler the country list hands to each holder. It only carries the screen that owns the
 * list; ItemClickListener (kind 1) reads [owner] as the CountrySelectionFragment and starts
 * OnCountrySelectedCoroutine in its view model.
 */
class CountryItemListener(@JvmField val owner: Any)
