/*
 * Saved-state view-model factory that builds a fresh Hilt view-model component for each request.
 * The component is bound to that view model's SavedStateHandle and to a new retained lifecycle,
 * and the provider is then looked up by class name. The lifecycle is tied to the view model, so
 * its clear callbacks run when the view model is cleared.
 */
package app.viewmodel.hilt;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import java.io.Closeable;

import javax.inject.Provider;

public final class ViewModelSavedStateFactory extends AbstractSavedStateViewModelFactory {
	public final ViewModelComponentBuilder componentHolder;

	public ViewModelSavedStateFactory(SavedStateRegistryOwner owner, Bundle bundle, ViewModelComponentBuilder componentHolder) {
		super(owner, bundle);
		this.componentHolder = componentHolder;
	}

	@Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
	public final <T extends ViewModel> T create(String key, Class<T> cls, SavedStateHandle savedStateHandle) {
		// componentHolder is the ProviderPair over the singleton and retained components (app.di);
		// it is used through Hilt's builder interface.
		// null checks
		componentHolder.getClass();
		savedStateHandle.getClass();
		// One lifecycle per view model, so clear callbacks are scoped to exactly this instance.
		RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();
		ViewModelComponent viewModelComponent = componentHolder.savedStateHandle(savedStateHandle).viewModelLifecycle(lifecycle).build();
		Provider<ViewModel> provider = (Provider) EntryPoints.get(viewModelComponent, HiltViewModelFactory.ViewModelMapProvider.class).viewModelProviders().get(cls.getName());
		// A missing provider is a wiring error, and it is reported with the class name rather than
		// returning a null view model.
		if (provider == null) {
			StringBuilder message = new StringBuilder("Expected the @HiltViewModel-annotated class '");
			message.append(cls.getName());
			message.append("' to be available in the multi-binding of @HiltViewModelMap but none was found.");
			throw new IllegalStateException(message.toString());
		}
		T viewModel = (T) provider.get();
		// addCloseable closes this when the view model is cleared, which dispatches onCleared to
		// the listeners registered on the lifecycle.
		Closeable onCleared = lifecycle::dispatchOnCleared;
		viewModel.addCloseable(onCleared);
		return viewModel;
	}
}
