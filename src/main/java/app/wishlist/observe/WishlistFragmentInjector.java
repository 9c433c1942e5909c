/*
 * Declares the injection call BaseWishlistFragment makes on its generated component, which
 * receives the fragment to fill.
 */
package app.wishlist.observe;

import com.dalterel.garrebex.wishlist.view.WishlistFragment;

public interface WishlistFragmentInjector {
    void injectFragment(WishlistFragment wishlistFragment);
}
