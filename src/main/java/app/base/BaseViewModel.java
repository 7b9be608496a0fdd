package app.base;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;

import java.io.Serializable;

import oc.Unit;

import router.NavigationCommand;
import router.NavigationEvent;

import api.model.Event;

import usecase.TrackAnalyticsUseCase;

import app.analytics.AnalyticsEvent;

import zc.Intrinsics;

/**
 * Holds the screen's navigation events and the subscriptions of analytics calls. analytics may be
 * null.
 */
public abstract class BaseViewModel extends f0_2 implements ViewModelContract {

    public final TrackAnalyticsUseCase analytics;

    public final bc.a_2 disposables;
    /**
     * exposedEvents is the same object as events. Callers only get it typed as LiveData.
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
    public void e() {
        bc.a_2 disposables = this.disposables;
        if (!disposables.e) {
            kc.b_2<bc.b_2> resources;
            // Checked again under the lock because another thread may have disposed the container
            // since the first check. The detached set is handled outside the lock.
            synchronized (disposables) {
                if (disposables.e) {
                    return;
                }
                resources = disposables.d;
                disposables.d = null;
            }
            bc.a_2.c(resources);
        }
    }

    public final void postEvent(NavigationEvent event, Serializable data) {
        SingleLiveEvent<NavigationCommand> liveEvents = this.events;
        NavigationCommand command = new NavigationCommand(event, data);
        // SingleLiveEvent.j marks the event pending before passing the value on.
        liveEvents.j(command);
    }

    public final void sendAnalyticEvent(AnalyticsEvent event) {
        Intrinsics.f(event, "event");
        BaseViewModel self = this;
        // Without an analytics use case the event is dropped and nothing is subscribed.
        if (self.analytics != null) {
            zb.a_2 completable = self.analytics.execute(new Event.MapEvent(event.eventName, event.params));
            o0.d successHandler = new o0.d(11, this);
            final class FailureLogger extends zc.k_2 implements yc.l_2 {

                @Override
                public final Object i(Object p1) {
                    Throwable error = (Throwable) p1;
                    String message = error.getMessage();
                    // Errors without a message are not logged at all.
                    if (message != null) {
                        Log.e(BaseViewModel.this.logTag, "Failed: ".concat(message));
                    }

                    return Unit.a;
                }

                FailureLogger() {
                    super(1);
                }
            }

            FailureLogger failureLambda = new FailureLogger();
            u9.g_2 failureHandler = new u9.g_2(2, failureLambda);
            gc.b_2 observer = new gc.b_2(successHandler, failureHandler);
            completable.a(observer);
            bc.a_2 disposables = this.disposables;
            // Kept in disposables so e() can drop the subscription while the call is still
            // running.
            disposables.b(observer);
        }
    }

    public BaseViewModel(){
        this(null);
    }


    public BaseViewModel(TrackAnalyticsUseCase analytics) {
        super();
        this.analytics = analytics;
        bc.a_2 disposables = new bc.a_2();
        this.disposables = disposables;
        SingleLiveEvent<NavigationCommand> events = new SingleLiveEvent<>();
        this.events = events;
        this.exposedEvents = events;
        this.logTag = "sendAnalyticEvent";
    }
}
