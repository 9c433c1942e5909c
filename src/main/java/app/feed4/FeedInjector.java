/*
 * Injection hook that a dependency component implements to fill a FeedView's dependencies.
 */
package app.feed4;

import com.dalterel.core_feeds.view.FeedView;

public interface FeedInjector {
    void injectFeedView(FeedView feedView);
}
