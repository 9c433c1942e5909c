/*
 * Activity base that builds a Hilt component manager lazily and leaves injection to a
 * context-available listener registered at construction. The default view-model factory is wrapped
 * so that Hilt view models are resolved from this activity's component.
 */
package app.gallery;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.util2.MonitoredActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltGalleryActivity extends MonitoredActivity implements GeneratedComponentManager<Object> {
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public HiltGalleryActivity() {
		// Registered in the constructor so the listener is already in place when the
		// context-available callback fires.
		addOnContextAvailableListener(new GalleryContextListener(this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on the volatile field creates exactly one manager, even when
		// calls run at the same time.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
