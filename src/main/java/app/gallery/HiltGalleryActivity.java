package app.gallery;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

import app.util2.MonitoredActivity;

import app.viewmodel.hilt.ViewModelFactories;

/**
 * Hilt base for ImageGalleryActivity. Injection is registered in the constructor, so it runs on
 * the first context-available callback.
 */
public abstract class HiltGalleryActivity extends MonitoredActivity implements lv.b_2 {
	public volatile a_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public HiltGalleryActivity() {
		addOnContextAvailableListener(new GalleryContextListener(this));
	}

	@Override
	public final Object c() {
		// Double-checked locking: the volatile field makes the lock-free read safe.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new a_2(this);
				}
			}
		}
		return this.componentManager.c();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
	}
}
