/*
 * Entry point the search-brands base fragment casts its component to for injecting itself.
 */
package app.search.brands;

import com.dalterel.search.searchbrands.view.SearchBrandsFragment;

public interface SearchBrandsInjector {
  void injectSearchBrandsFragment(SearchBrandsFragment searchBrandsFragment);
}
