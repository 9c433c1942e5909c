/*
 * The fragment component is cast to this type, and the base class calls inject with the fragment
 * once, on attach.
 */
package app.categories;

import com.dalterel.bralafen.categories.view.CategoriesFeedFragment;

public interface CategoriesFeedInjector {
    void inject(CategoriesFeedFragment fragment);
}
