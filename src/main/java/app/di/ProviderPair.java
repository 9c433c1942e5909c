package app.di;

/**
 * This pairs the app component with the retained component. It is the view-model component's
 * builder: build() makes an AppViewModelComponent over both and the SavedStateHandle last given.
 */
public final class ProviderPair implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityRetainedImpl activityRetainedCImpl;

    public ProviderPair(AppComponent appComponent, ActivityRetainedImpl activityRetainedCImpl) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    public androidx.lifecycle.SavedStateHandle savedStateHandle;

    @Override
    public final ProviderPair savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ProviderPair viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public final AppViewModelComponent build() {
        return new AppViewModelComponent(this.appComponent, this.activityRetainedCImpl, this.savedStateHandle);
    }
}
