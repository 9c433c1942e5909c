/*
 * Builds Hilt view-model factories for activities and fragments. Each method gets a FactoryHolder
 * from the owner's component through an entry point. It takes the owner's initial state, which is
 * intent extras for an activity and arguments for a fragment. It supplies a
 * SavedStateViewModelFactory when no default factory is given, and then passes the holder's keys
 * and component builder to a new HiltViewModelFactory.
 */
package app.viewmodel.hilt;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

public final class ViewModelFactories {

	public interface ActivityFactoryProvider {
		FactoryHolder factoryHolder();
	}

	public interface FragmentFactoryProvider {
		FactoryHolder factoryHolder();
	}

	/**
	 * Carries what both factory methods need: the application for the fallback factory, the Hilt
	 * view-model keys and the component builder.
	 */
	public static final class FactoryHolder {
		public final Set<String> keys;
		public final ViewModelComponentBuilder dependencies;
		public final Application application;

		public FactoryHolder(Application application, Set set, ViewModelComponentBuilder activityRetainedComponent) {
			this.application = application;
			this.keys = set;
			this.dependencies = activityRetainedComponent;
		}
	}

	public static HiltViewModelFactory create(ComponentActivity componentActivity, ViewModelProvider.Factory defaultFactory) {
		ActivityFactoryProvider activityFactoryProvider = EntryPoints.get(componentActivity, ActivityFactoryProvider.class);
		FactoryHolder factoryHolder = activityFactoryProvider.factoryHolder();
		// getClass() throws NullPointerException if the entry point returned a null holder.
		factoryHolder.getClass();
		// An activity without an intent gets null extras rather than an exception.
		Bundle extras = componentActivity.getIntent() != null ? componentActivity.getIntent().getExtras() : null;
		if (defaultFactory == null) {
			defaultFactory = new SavedStateViewModelFactory(factoryHolder.application, componentActivity, extras);
		}
		return new HiltViewModelFactory(componentActivity, extras, factoryHolder.keys, defaultFactory, factoryHolder.dependencies);
	}

	public static HiltViewModelFactory createForFragment(Fragment fragment, ViewModelProvider.Factory defaultFactory) {
		FragmentFactoryProvider fragmentFactoryProvider = EntryPoints.get(fragment, FragmentFactoryProvider.class);
		FactoryHolder factoryHolder = fragmentFactoryProvider.factoryHolder();
		factoryHolder.getClass();
		// The arguments may be null, and both factories receive this same bundle as their default
		// state.
		Bundle arguments = fragment.getArguments();
		if (defaultFactory == null) {
			defaultFactory = new SavedStateViewModelFactory(factoryHolder.application, fragment, arguments);
		}
		return new HiltViewModelFactory(fragment, arguments, factoryHolder.keys, defaultFactory, factoryHolder.dependencies);
	}
}
