/*
 * Packs four values into one object that serves as one of two callbacks, depending on which
 * constructor built it. When built from two strings, a long and session data, handle takes the
 * crash native component from the provider and passes these values to prepareNativeSession. When
 * built from an uploader, events and a context, execute marks the events as failed in the
 * uploader's event store and sets when that context may next be called.
 */
package app.sync;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;


/**
 * Callback holding either logging arguments or events to store.
 */
public final class EventLogTask implements
		SynchronizationGuard.CriticalSection, 
		Deferred.DeferredHandler 
{
	
	public final Object owner;
	public final Object events;
	public final long timestamp;
	public final Object request;

	@Override
	public final void handle(final Provider provider) {
		String s1_ = (String) owner;
		String s2_ = (String) events;
		long param1_ = timestamp;
		StaticSessionData d02_ = (StaticSessionData) request;
		
		CrashlyticsNativeComponent unchecked = (CrashlyticsNativeComponent) provider.get();
	    unchecked.prepareNativeSession(s1_, s2_, param1_, d02_);
	}
	
	@Override
	public final Object execute() {
		TransportUploader eventScheduler = (TransportUploader) owner;
		Iterable eventList = (Iterable) events;
		TransportContext eventRequest = (TransportContext) request;
		
		eventScheduler.eventStore.recordFailure(eventList);
	    // The next call time is the uploader clock's current reading plus the stored delay. For
	    // example, a reading of 1000 and a delay of 500 store 1500.
	    eventScheduler.eventStore.recordNextCallTime(eventRequest, eventScheduler.clock.getTime() + timestamp); 
	    
	    return null;
	}
	
	public EventLogTask(String a, String b, long c, StaticSessionData d){
		owner = a;
		events = b;
		timestamp = c;
		request = d;
	}
	
	public EventLogTask(TransportUploader manager, Iterable events, TransportContext request, long time){
		
		owner = manager;
		this.events = events;
		this.request = request;
		
		timestamp = time;
		
	}
	
}
