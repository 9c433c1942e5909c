/*
 * LinearLayout base that injects itself during construction. Either constructor asks the lazily
 * built view component for a BrandDescriptionInjector and passes this view, cast to
 * FollowBrandDescriptionTextView. Only that subclass can therefore be created without a
 * ClassCastException.
 */
package app.bralafen.inject;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalterel.bralafen.searchbrand.FollowBrandDescriptionTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableBrandDescriptionView extends LinearLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * Guards against injecting twice for one instance. It stays false until the first constructor
     * path sets it.
     */
    public boolean injected;

    public InjectableBrandDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!this.injected) {
            this.injected = true;
            ((BrandDescriptionInjector) generatedComponent()).injectBrandDescription((FollowBrandDescriptionTextView) this);
        }
    }

    public InjectableBrandDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!this.injected) {
            this.injected = true;
            ((BrandDescriptionInjector) generatedComponent()).injectBrandDescription((FollowBrandDescriptionTextView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on the first request with this view as owner, then reused.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
