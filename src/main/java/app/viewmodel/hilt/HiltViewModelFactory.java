/*
 * Routes view-model creation by class. Classes whose names are in the key set go to the
 * saved-state factory, which resolves them from a Hilt component, and all others go to the
 * fallback factory.
 */
package app.viewmodel.hilt;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.savedstate.SavedStateRegistryOwner;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
	public final ViewModelProvider.Factory fallbackFactory;
	/**
	 * Fully qualified class names, matched against Class.getName(), so nested classes appear with
	 * '$'.
	 */
	public final Set<String> keys;
	public final ViewModelSavedStateFactory savedStateFactory;

	/**
	 * Entry point that gives the map from class name to provider, which the saved-state factory
	 * looks up.
	 */
	public interface ViewModelMapProvider {
		Map<String, Provider<ViewModel>> viewModelProviders();
	}

	public HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle bundle, Set<String> set, ViewModelProvider.Factory fallback, ViewModelComponentBuilder componentHolder) {
		this.keys = set;
		this.fallbackFactory = fallback;
		this.savedStateFactory = new ViewModelSavedStateFactory(owner, bundle, componentHolder);
	}

	@Override // androidx.lifecycle.ViewModelProvider.Factory
	public final <T extends ViewModel> T create(Class<T> cls) {
		if (this.keys.contains(cls.getName())) {
			return (T) this.savedStateFactory.create(cls);
		}
		return (T) this.fallbackFactory.create(cls);
	}

	@Override // androidx.lifecycle.ViewModelProvider.Factory
	public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
		// The extras are ignored, so creation always takes the single-argument path.
		return create(modelClass);
	}
}
