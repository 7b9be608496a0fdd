/*
 * Serves four callbacks from one object; each casts owner and payload to its own expected types,
 * and some branch on kind. The Completable subscription deletes a list of preference keys and
 * completes only if every deletion succeeds. The Single subscription blocks on either a
 * registration-step request or a push-consent request. The task continuation either drops a
 * pending token request or records the outcome of a remote config fetch in its metadata. The
 * critical section stores dropped-event counts in the client health metrics store.
 */
package app.sync;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

import com.google.firebase.messaging.RequestDeduplicator;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


import api.model.RegisterStepRequest;

import network.NetworkClient;

import persistence.ContextPersistenceManager;

import repository.coroutines.ConsentPushNotificationsCoroutine;
import repository.coroutines.NetworkRenteViaRepository;
import repository.coroutines.RegisterCoroutine;

import com.google.android.gms.tasks.Task;

import app.update.Utils;

/**
 * Callback whose behaviour depends on {@code kind}.
 */
public final class PreferenceTask implements 
                SynchronizationGuard.CriticalSection,
                Continuation,
                SingleOnSubscribe,
                CompletableOnSubscribe  
{
	
	public final int kind;
	
	public final Object owner;
	public final Object payload;
	
	@Override
	public final void subscribe(final CompletableEmitter emitter) {

		List preferenceList = (List) owner;
		ContextPersistenceManager contextPersistenceManager_ = (ContextPersistenceManager) payload;
	    Intrinsics.checkNotNullParameter(preferenceList, "$preferenceList");
	    Intrinsics.checkNotNullParameter(contextPersistenceManager_, "this$0");

	    // Successes are counted instead of stopping at the first failure, so every key is still
	    // tried after one fails.
	    int contRemoval_ = 0;
	    Iterator iterator = preferenceList.iterator();

	    while(iterator.hasNext()) {
	      String preference = (String) iterator.next();
	      if (contextPersistenceManager_.store.removeData(preference)) {
	         ++contRemoval_;
	      }
	    }

	    // With three keys and two successful removals, 2 differs from 3 and an error is emitted.
	    // An empty list gives 0 == 0 and completes.
	    if (contRemoval_ == preferenceList.size()) {
	        emitter.onComplete();
	    } else {
	        emitter.onError(new Exception("ContextPersistenceManager.clearPreferences :: Error on removeData"));
	    }
	}
	
	@Override
	public final void subscribe(SingleEmitter emitter) throws InterruptedException {
	        
		// Only kind 3 sends the registration step. Any other kind sends the consent request with
		// the payload as nif.
		switch(kind) {
			case 3:
				NetworkRenteViaRepository networkRepository_ = (NetworkRenteViaRepository) owner;
				RegisterStepRequest registerRequestModel_ = (RegisterStepRequest) payload;
				
		        Intrinsics.checkNotNullParameter(networkRepository_, "this$0");
		        Intrinsics.checkNotNullParameter(registerRequestModel_, "$registerRequestModel");
		        
		        // The registration request carries a content-type header, a bearer Authorization
		        // header from the request token, and the step data as the body object.
		        NetworkClient.Param[] paramArr = new NetworkClient.Param[]{
		            new NetworkClient.Param.KeyValue(networkRepository_.contentTypeHeader,
		                networkRepository_.contentType),
		            new NetworkClient.Param.KeyValue(networkRepository_.authorizationHeader,
		                "Bearer " + registerRequestModel_.token),
		            new NetworkClient.Param.Object(registerRequestModel_.data)
		        };
		        
		        networkRepository_.endpointProvider.getClass();
		        
		        // The query parameter's name comes from the repository's registrationStepKey, and
		        // its value comes from Utils.channelName applied to the step.
		        String URL = "https://apis.insurer.example/clientes-onboarding/v1/clientes?"
		        	+ networkRepository_.registrationStepKey + "=" + Utils.channelName(registerRequestModel_.registerStep);
		        
		        // Blocks the subscribing thread until the coroutine finishes. The emitter is
		        // handed over, so the Single's outcome comes from the coroutine.
		        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new RegisterCoroutine(networkRepository_, URL, 	
		            paramArr, emitter, null));
		        
		        return;
		        
			default:
				networkRepository_ = (NetworkRenteViaRepository) owner;
				String nif_ = (String) payload;
		        Intrinsics.checkNotNullParameter(networkRepository_, "this$0");
		        Intrinsics.checkNotNullParameter(nif_, "$nif");
		       
		        // The consent request sends only the content-type header. The nif goes to the
		        // coroutine as its own argument.
		        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, 
		            new ConsentPushNotificationsCoroutine(networkRepository_, nif_,
		            		new NetworkClient.Param.KeyValue[] {
		            	        new NetworkClient.Param.KeyValue(networkRepository_.contentTypeHeader,
		            	            networkRepository_.contentType)
		                }, emitter, null)
		        );
		        return;
		        
		}
		
	}
	
	@Override
	public final Object then(final Task result){
		// Only kind 1 treats the owner as a request deduplicator. Every other kind takes the
		// remote config fetch path.
		switch (kind) {
		case 1:
			final RequestDeduplicator registry = (RequestDeduplicator) owner;
			final String key = (String) payload;
			
			// The key is removed while holding the registry's monitor. The incoming task is passed
			// through unchanged, so later continuations see the same outcome.
			synchronized (registry) {
				registry.getTokenRequests.remove(key);
				return result;
			}
			
		default:
			ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.owner;
			Date date_ = (Date) payload;
			int[] backoffMinutes = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
		    fetchHandler.getClass();
	        // On success the status is written as -1 together with the payload date as the last
	        // fetch time. The write is made while holding frcInfoLock.
	        if (result.isSuccessful()) {
	           ConfigMetadataClient metadata = fetchHandler.frcMetadata;
	           synchronized(metadata.frcInfoLock) {
	             metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date_.getTime()).apply();
	          }
	          return result;
	        }
	        Exception exception = result.getException();
	        // A failed task that carries no exception leaves the metadata untouched.
	        if (exception == null) {
	        	return result;
	        }
	        // A throttling failure is recorded as throttled, and any other exception is recorded
	        // as a failed fetch. Every branch returns the original task.
	        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
	           fetchHandler.frcMetadata.updateLastFetchAsThrottled();
	           return result;
	        }
	        fetchHandler.frcMetadata.updateLastFetchAsFailed();
			
		}
		
		return result; 
	}
	
	@Override
	public final Object execute(){
		TransportUploader eventScheduler_ = (TransportUploader) owner;
		Map<String, Integer> counts_ = (Map<String, Integer>) payload;
		eventScheduler_.getClass();
		
		Iterator<Map.Entry<String, Integer>> iterator = counts_.entrySet().iterator();

	      Map.Entry<String, Integer> entry;
	      while(iterator.hasNext()) {
	         entry = iterator.next();
	         // The Integer is unboxed and widened to long, so a null count in the map would throw
	         // a NullPointerException.
	         long count_ = (long)(Integer)entry.getValue();
	         LogEventDropped.Reason reason_ = LogEventDropped.Reason.INVALID_PAYLOD;
	         // Every entry is recorded with the same drop reason, and each count goes under its
	         // own map key.
	         eventScheduler_.clientHealthMetricsStore.recordLogEventDropped(count_, reason_, (String)entry.getKey());
	      }
		 
		return null;
	}
	
	public PreferenceTask(int kind, Object a, Object b){
		this.kind = kind;
		owner = a;
		payload = b;
	}
}
