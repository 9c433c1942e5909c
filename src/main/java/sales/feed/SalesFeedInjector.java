package sales.feed;

import com.dalterel.bralafen.sales.sales_feed.view.SalesFragment;

/**
 * Component contract that supplies the Sales screen's dependencies.
 */
public interface SalesFeedInjector {
    void inject(SalesFragment salesFragment);
}
