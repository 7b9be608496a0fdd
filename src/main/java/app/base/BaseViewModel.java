/*
 * Base view model that emits navigation commands and sends analytics events. postEvent wraps an
 * event and its data into a NavigationCommand on a SingleLiveEvent that BaseActivity reads through
 * getEvents, and sendAnalyticEvent subscribes to the tracking use case, keeping each subscription
 * in a CompositeDisposable that onCleared clears.
 */
package app.base;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

import kotlin.Unit;

import router.NavigationCommand;
import router.NavigationEvent;

import api.model.Event;

import usecase.TrackAnalyticsUseCase;

import app.analytics.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModel extends ViewModel implements ViewModelContract {

    public final TrackAnalyticsUseCase analytics;

    public final CompositeDisposable disposables;
    /**
     * events and exposedEvents hold the same instance; getEvents hands it out typed as read-only
     * LiveData.
     */
    public final SingleLiveEvent<NavigationCommand> events;
    public final SingleLiveEvent<NavigationCommand> exposedEvents;
    public final String logTag;

    @Override
    public final LiveData<NavigationCommand> getEvents() {
        return this.exposedEvents;
    }

    // Drops the current subscriptions while the container stays usable.
    @Override
    public void onCleared() {
        this.disposables.clear();
    }

    /**
     * Uses setValue, so it must run on the main thread; each command reaches one observer at most
     * once.
     */
    public final void postEvent(NavigationEvent event, Serializable data) {
        SingleLiveEvent<NavigationCommand> liveEvents = this.events;
        NavigationCommand command = new NavigationCommand(event, data);
        liveEvents.setValue(command);
    }

    public final void sendAnalyticEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        BaseViewModel self = this;
        // With no use case, as after the no-argument constructor, the event is dropped silently.
        if (self.analytics != null) {
            Completable completable = self.analytics.execute(new Event.MapEvent(event.eventName, event.params));
            io.reactivex.functions.Action successHandler = Functions.EMPTY_ACTION;
            final class FailureLogger extends Lambda implements Function1 {

                @Override
                public final Object invoke(Object p1) {
                    Throwable error = (Throwable) p1;
                    String message = error.getMessage();
                    // An error without a message is swallowed without logging.
                    if (message != null) {
                        Log.e(BaseViewModel.this.logTag, "Failed: ".concat(message));
                    }

                    return Unit.INSTANCE;
                }

                FailureLogger() {
                    super(1);
                }
            }

            FailureLogger failureLambda = new FailureLogger();
            Consumer<Throwable> failureHandler = failureLambda::invoke;
            // Completion does nothing; errors go to FailureLogger under logTag.
            CallbackCompletableObserver observer = new CallbackCompletableObserver(failureHandler, successHandler);
            completable.subscribe(observer);
            CompositeDisposable disposables = this.disposables;
            // Kept so onCleared can dispose a send that is still pending.
            disposables.add(observer);
        }
    }

    /**
     * Builds a view model without analytics, so sendAnalyticEvent never sends.
     */
    public BaseViewModel(){
        this(null);
    }


    public BaseViewModel(TrackAnalyticsUseCase analytics) {
        super();
        this.analytics = analytics;
        CompositeDisposable disposables = new CompositeDisposable();
        this.disposables = disposables;
        SingleLiveEvent<NavigationCommand> events = new SingleLiveEvent<>();
        this.events = events;
        this.exposedEvents = events;
        this.logTag = "sendAnalyticEvent";
    }
}
