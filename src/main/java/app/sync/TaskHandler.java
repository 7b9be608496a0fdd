/*
 * Acts as one of many small callbacks for preferences, stored events, network requests and
 * Firebase tasks. Which behaviour runs depends on the interface method called and, for some
 * methods, on kind. owner and payload are cast to whatever that method expects, so a mismatched
 * call fails with a ClassCastException. The longest path, apply, reads a batch of persisted events
 * across priorities and then attaches each event's metadata rows. Most other methods delegate to
 * one collaborator and pass along its result or signal an emitter.
 */
package app.sync;

import android.database.Cursor;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;


import api.model.PreferenceModel;
import api.model.PushNotificationsRequestModel;

import network.NetworkClient;

import notifications.TokenFetchException;

import persistence.ContextPersistenceManager;

import repository.coroutines.NetworkRenteViaRepository;
import repository.coroutines.SetConsentPushCoroutine;

import com.google.android.gms.tasks.Task;

/**
 * Callback whose behaviour depends on {@code kind}.
 */
public final class TaskHandler implements
    SynchronizationGuard.CriticalSection,
    java.util.function.Function,
    Deferred.DeferredHandler,
    OnCompleteListener,
    Continuation,
    SingleOnSubscribe,
    CompletableOnSubscribe
{

	public final int kind;
	public final Object owner;
	public final Object payload;

	@Override
	public final void subscribe(final CompletableEmitter emitter) {

	    ContextPersistenceManager ctxPersist = (ContextPersistenceManager) owner;
	    PreferenceModel preferenceModel = (PreferenceModel) payload;

	    Intrinsics.checkNotNullParameter(ctxPersist, "this$0");
	    Intrinsics.checkNotNullParameter(preferenceModel, "$preferenceModel");
		// The model is saved under its own key. The Completable completes only if saveData reports
		// success and errors otherwise.
		if (ctxPersist.store.saveData(preferenceModel, preferenceModel.key)) {
			emitter.onComplete();
		} else {
			emitter.onError(new Exception("ContextPersistenceManager.SavePreference :: Error on saveData"));
		}
	}

	@Override
    public final Object apply(Object o) {
    	
		SQLiteEventStore eventDatabase_ = (SQLiteEventStore) owner;
		TransportContext eventRequest_ = (TransportContext) payload;
		SQLiteDatabase sQLiteDatabase_ = (SQLiteDatabase) o;
		int batchSize = EventStoreTables.LOAD_BATCH_SIZE;
    	
	    // Events at the request's own priority are loaded first, up to the full batch size. Other
	    // priorities then fill any room left, in enum order.
	    List<PersistedEvent> events = EventStoreTables.loadEvents(sQLiteDatabase_, eventRequest_, batchSize);
	    for (Priority priority : Priority.values()) {
	        if (priority == eventRequest_.getPriority()) {
	        	continue;
	        }
	        // For example, with a batch size of 10 and 7 events loaded, the next priority may add
	        // at most 3. Once no room is left, the loop stops.
	        int limit = batchSize - events.size();
	        if (limit <= 0) {
	        	break;
	        }
	        events.addAll(EventStoreTables.loadEvents(sQLiteDatabase_, eventRequest_.withPriority(priority), limit));
	    }
	    Map<Long, Set<EventStoreTables.Metadata>> metadataMap = new HashMap<>();
	    // The ids form an IN clause. For example, events 4, 9 and 12 give "event_id IN (4,9,12)".
	    StringBuilder sb = new StringBuilder("event_id IN (");
	    
	    for (int i = 0; i < events.size(); i++) {
	        sb.append(events.get(i).getId());
	        
	        if (i < events.size() - 1) {
	            sb.append(',');
	        }
	    }
	    sb.append(')');

	    // The reader fills metadataMap from the event_id, name and value columns, grouping entries
	    // into a set per event id.
	    EventStoreTables.tryWithCursor(sQLiteDatabase_.query("event_metadata", new String[] {
	        "event_id",
	        "name",
	        "value"
	    }, sb.toString(), null, null, null, null), EventStoreTables.metadataReader(metadataMap));
	    ListIterator<PersistedEvent> iterator = events.listIterator();

	    while (iterator.hasNext()) {
	    	PersistedEvent storedEvent = iterator.next();
	        // Events with no metadata rows keep their original object.
	        if (!metadataMap.containsKey(storedEvent.getId())) {
	            continue;
	        }
	        
	        EventInternal.Builder dt = storedEvent.getEvent().toBuilder();

	        for (EventStoreTables.Metadata metadata : metadataMap.get(storedEvent.getId())) {
	            dt.addMetadata(metadata.key, metadata.value);
	        }
	        // iterator.set replaces the event in place, so list order, id and context stay the
	        // same while the event gains its metadata.
	        iterator.set(PersistedEvent.create(storedEvent.getId(), storedEvent.getTransportContext(), dt.build()));
	    }

	    return events;
	}

	@Override
	public final void subscribe(SingleEmitter emitter) throws InterruptedException {
	        
		NetworkRenteViaRepository networkRepository_ = (NetworkRenteViaRepository) owner;
		PushNotificationsRequestModel requestModel_ = (PushNotificationsRequestModel) payload;
	    Intrinsics.checkNotNullParameter(networkRepository_, "this$0");
	    Intrinsics.checkNotNullParameter(requestModel_, "$consentPushNotificationsRequestModel");
	    // Blocks until the coroutine finishes and hands it the emitter. This request sends the
	    // content-type header and the request model as the body, with no Authorization header.
	    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SetConsentPushCoroutine(
	        networkRepository_,
	        new NetworkClient.Param[]{
	            new NetworkClient.Param.KeyValue(networkRepository_.contentTypeHeader,
	                networkRepository_.contentType),
	            new NetworkClient.Param.Object(requestModel_)
	        },
	        emitter,
	        null
	    ));
	    
	}

	@Override
	public final Object execute() {
		// Kind 0 loads a batch for the context. Any other kind marks the payload events as
		// successfully sent and returns null.
		switch (kind) {
			case 0: {
				TransportUploader scheduler = (TransportUploader) owner;
				TransportContext eventRequest_ = (TransportContext) payload;
				return scheduler.eventStore.loadBatch(eventRequest_);
			}
			default: {
				TransportUploader scheduler = (TransportUploader) owner;
				Iterable events = (Iterable) payload;
				scheduler.eventStore.recordSuccess(events);
				return null;
			}
		}
	}
	
	@Override
	public final Object then(Task task) {
		
		
		switch (kind) {
		
		case 5: {
			Context context_ = (Context) owner;
			Intent intent_ = (Intent) payload;
			
	        // Only on Android O or later and only for a result of 402 is the messaging service
	        // bound. Whatever that binding yields is mapped to 403, with the mapping run on the
	        // completing thread through Runnable::run. Otherwise the incoming task is returned
	        // unchanged.
	        return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402 ? FcmBroadcastProcessor.bindToMessagingService(context_, intent_).continueWith(
	            Runnable::run,
	            t -> 403
	        ) : task;
		}
		default: {
			ConfigFetchHandler fetchHandler = (ConfigFetchHandler) owner;
			Map map_ = (Map) payload;
			
			int[] backoffMinutes = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
	        // The fetch chains onto the given task, passing 0 as the interval argument and the
	        // payload map.
	        return fetchHandler.fetchIfCacheExpiredAndNotThrottled(task, 0L, map_);
		}
		}
		
	}

	@Override
	public final void handle(final Provider provider) {
	    Deferred.DeferredHandler first = (Deferred.DeferredHandler) owner;
	    Deferred.DeferredHandler second = (Deferred.DeferredHandler) payload;
	    // Both handlers receive the same provider, the first before the second.
	    first.handle(provider);
	    second.handle(provider);
	}

	@Override
	public final void onComplete(Task task) {
		
		switch (kind) {
		
		case 4:
			((EnhancedIntentService) owner).finishTask((Intent) payload);
			return;
		default: {
			Function1 callback_ = (Function1) owner;
			Function1 action_ = (Function1) payload;
			
			 // The action must not be null, but the failure callback may be.
			 Intrinsics.checkNotNullParameter(action_, "$action");
		     Intrinsics.checkNotNullParameter(task, "task");
		     // A failed task and a null token both produce a TokenFetchException for the callback.
		     // When the callback is null, the failure is dropped without notice. The action only
		     // ever receives a non-null token.
		     if (!task.isSuccessful()) {
		         if (callback_ == null) {
		        	 return;
		         }
		         callback_.invoke(new TokenFetchException());
		     } else {
		         String token_ = (String) task.getResult();
		         if (token_ == null) {
		             if (callback_ == null) {
			        	 return;
			         }
		             callback_.invoke(new TokenFetchException());
		         } else {
		        	 action_.invoke(token_);
		         }
		     }
		}
		}
	}

	public TaskHandler(int kind, Object a, Object b){
		this.kind = kind;
		owner = a;
		payload = b;
	}

}
