/*
 * Injection hook, taking no arguments, that the CategoryV1 filters bottom sheet base calls on its
 * first attach.
 */
package app.filters.categories;

public interface CategoryV1FiltersEntryPoint {

  void injectCategoryV1FiltersSheet();
}
