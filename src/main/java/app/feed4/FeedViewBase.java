/*
 * Base layout for FeedView that gets its dependencies from Hilt while it is being constructed.
 * Each constructor fetches the lazily created view component, casts it to FeedInjector and passes
 * itself in. The injected flag limits this to one run per instance.
 */
package app.feed4;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalterel.core_feeds.view.FeedView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class FeedViewBase extends LinearLayoutCompat implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public FeedViewBase(final Context context, final AttributeSet set) {
        super(context, set);
        // The cast to FeedView means any subclass must be a FeedView, or construction fails with a
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((FeedInjector) generatedComponent()).injectFeedView((FeedView) this);
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The manager is created on the first call and then reused, so the constructor and any
        // later caller get the same component.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public FeedViewBase(final Context context, final AttributeSet set, final int i) {
        super(context, set, i);
        if (!this.injected) {
            this.injected = true;
            ((FeedInjector) generatedComponent()).injectFeedView((FeedView) this);
        }
    }
}
