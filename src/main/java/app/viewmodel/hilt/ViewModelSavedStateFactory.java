package app.viewmodel.hilt;

import android.os.Bundle;

import androidx.activity.l_2;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import c4.d_2;

import app.analytics.f_2;

import advancedfilters.ActivityRetainedComponent;
import app.di.AppViewModelComponent;

import app.support.checks.c0_2;
import javax.inject.Provider;

public final class ViewModelSavedStateFactory extends AbstractSavedStateViewModelFactory {
	public final iv.a_2 componentHolder;

	public ViewModelSavedStateFactory(d_2 owner, Bundle bundle, iv.a_2 componentHolder) {
		super(owner, bundle);
		this.componentHolder = componentHolder;
	}

	@Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
	public final <T extends ViewModel> T create(String key, Class<T> cls, SavedStateHandle savedStateHandle) {
		// componentHolder must be an ActivityRetainedComponent, or this cast throws.
		ActivityRetainedComponent retainedComponent = (ActivityRetainedComponent) componentHolder;
		// null checks
		retainedComponent.getClass();
		savedStateHandle.getClass();
		retainedComponent.getClass();
		// A new view model component is built on every create call, so each view model gets its
		// own SavedStateHandle.
		AppViewModelComponent viewModelComponent = new AppViewModelComponent(retainedComponent.singletonComponent, retainedComponent.parentComponent, new t4.a_2(), new b2.d_2(), new f_2(), new qn.a_2(), new c0_2(0), savedStateHandle);
		// Lookup is by fully qualified class name, the same form HiltViewModelFactory checks
		// against keys.
		Provider<ViewModel> provider = (Provider) ((HiltViewModelFactory.ViewModelMapProvider) l_2.s(HiltViewModelFactory.ViewModelMapProvider.class, viewModelComponent)).viewModelProviders().get(cls.getName());
		// A class listed in keys but absent from the map fails here with IllegalStateException
		// rather than returning null.
		if (provider == null) {
			StringBuilder message = new StringBuilder("Expected the @HiltViewModel-annotated class '");
			message.append(cls.getName());
			message.append("' to be available in the multi-binding of @HiltViewModelMap but none was found.");
			throw new IllegalStateException(message.toString());
		}
		return (T) provider.get();
	}
}
