/*
 * Injection hook that the categories filter fragment base calls with itself on its first attach.
 */
package app.categories2;

import com.dalterel.search.categories.view.CategoriesFilterFragment;

public interface CategoriesFilterEntryPoint {

  void injectFragment(CategoriesFilterFragment fragment);
}
