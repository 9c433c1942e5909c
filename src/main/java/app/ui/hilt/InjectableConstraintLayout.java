/*
 * ConstraintLayout base that fetches its view component once in its constructor and calls
 * LayoutInjector.inject. The component manager is built lazily on the first request.
 */
package app.ui.hilt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalterel.product_details.productDetails.components.carousel.ProductDetailsCarouselView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableConstraintLayout extends ConstraintLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public InjectableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!this.injected) {
            this.injected = true;
            LayoutInjector injector = (LayoutInjector) generatedComponent();
            // Only ProductDetailsCarouselView is expected to extend this class
            ProductDetailsCarouselView carouselView = (ProductDetailsCarouselView) this;
            // inject takes no argument, so nothing from this view is passed to the component.
            injector.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Created once, with this view as owner, and reused after that.
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
