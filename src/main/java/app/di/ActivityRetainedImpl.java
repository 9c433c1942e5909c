/*
 * Builds the retained-scope component: three providers lazily create a lifecycle object, a step
 * manager and a results channel. activityComponentBuilder gives each activity a builder tied back
 * to this component and the app component.
 */
package app.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedImpl extends ServiceComponent {
    public final Object savedStateHandleHolder;
    public final ActivityRetainedImpl selfImpl = this;
    public final AppComponent singleton;
    public Provider sessionProvider;
    public Provider<onboarding.StepManager> feedProvider;
    public Provider<kotlinx.coroutines.channels.Channel<onboarding.OnboardingStepLocal>> resultsProvider;

    public ActivityRetainedImpl(AppComponent appComponent, Object uglItemMapper) {
        // DoubleCheck memoizes each provider, so every value is built once per component and then
        // shared; the index picks the branch in ServiceProvider.get.
        this.sessionProvider = DoubleCheck.provider(new ServiceProvider<>(this, 0));
        this.feedProvider = DoubleCheck.provider(new ServiceProvider<>(this, 1));
        this.resultsProvider = DoubleCheck.provider(new ServiceProvider<>(this, 2));
        this.singleton = appComponent;
        this.savedStateHandleHolder = uglItemMapper;
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) sessionProvider.get();
    }

    @Override
    public final ComponentHolder activityComponentBuilder() {
        return new ComponentHolder(this.singleton, this.selfImpl);
    }

    public static final class ServiceProvider<T> implements Provider<T> {
        public final int id;
        public final ActivityRetainedImpl owner;

        public ServiceProvider(ActivityRetainedImpl activityRetainedImpl, int i) {
            this.owner = activityRetainedImpl;
            this.id = i;
        }

        @Override
        public final T get() {
            int i = this.id;
            if (i == 0) {
                return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
            }
            if (i == 1) {
                return (T) new onboarding.DefaultStepManager();
            }
            if (i == 2) {
                // getClass serves only to throw NullPointerException when the holder is null,
                // before the channel is made.
                this.owner.savedStateHandleHolder.getClass();
                // Senders suspend rather than drop values when the channel's buffer is full.
                return (T) kotlinx.coroutines.channels.ChannelKt.Channel(-2, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
            }
            // Any index other than 0, 1 or 2 ends in an AssertionError.
            throw new AssertionError(this.id);
        }
    }
}
