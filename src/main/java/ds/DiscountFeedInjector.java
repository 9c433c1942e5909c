/*
 * Contract that the fragment's generated component is cast to so it can inject a
 * DiscountFeedFragment.
 */
package ds;

import com.dalterel.bralafen.discount.DiscountFeedFragment;

public interface DiscountFeedInjector {
    void injectDiscountFeed(DiscountFeedFragment discountFeedFragment);
}
