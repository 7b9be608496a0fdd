/*
 * Serves three callbacks from one object: Single subscription, a function over a SQLite database,
 * and a guarded critical section. Each method casts owner and payload to the types it expects, so
 * an instance must only be used through the method that matches what it was built with. Otherwise
 * the call fails with a ClassCastException. subscribe blocks on a network coroutine chosen by
 * kind. apply and execute answer whether events are waiting for a transport context: apply queries
 * the database directly, and execute asks the uploader's event store.
 */
package app.sync;

import android.database.Cursor;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

import android.database.sqlite.SQLiteDatabase;


import api.model.InteractionDataModel;
import api.model.RegistableRequestModel;

import network.NetworkClient;

import repository.coroutines.IsRegistrableCoroutine;
import repository.coroutines.NetworkRenteViaRepository;
import repository.coroutines.SaveInteractionCoroutine;

/**
 * Callback whose behaviour depends on {@code kind}.
 */
public final class EventTaskHandler implements
		SynchronizationGuard.CriticalSection,
		java.util.function.Function,
		SingleOnSubscribe
{
	public final int kind;

	public final Object owner;
	public final Object payload;

	public EventTaskHandler(int kind, Object b, Object a){
		this.kind = kind;
		owner = b;
		payload = a;
	}

	@Override 
	public final void subscribe(SingleEmitter emtr) throws InterruptedException{
		
		// Only kind 2 selects the registrability request. Every other value takes the
		// save-interaction path.
		switch (kind) {
			
			case 2: {
				NetworkRenteViaRepository networkRepository_ = (NetworkRenteViaRepository) owner;
	            Intrinsics.checkNotNullParameter(networkRepository_, "this$0");
	            Intrinsics.checkNotNullParameter((RegistableRequestModel) payload, "$registableRequestModel");
	            // runBlocking holds the subscribing thread until the coroutine ends. The coroutine
	            // is handed the emitter, so this method never signals the Single itself. This
	            // request carries both a content-type header and a bearer Authorization header
	            // built from the model's token.
	            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, 
	                new IsRegistrableCoroutine(networkRepository_, (RegistableRequestModel) payload, new NetworkClient.Param.KeyValue[] {
	                    new NetworkClient.Param.KeyValue(networkRepository_.contentTypeHeader, networkRepository_.contentType),
	                    new NetworkClient.Param.KeyValue(networkRepository_.authorizationHeader, Intrinsics.stringPlus("Bearer ", ((RegistableRequestModel) payload).getToken()))
	                }, emtr, null)
	            );
	            break;
			}
			default: {
				NetworkRenteViaRepository networkRepository_ = (NetworkRenteViaRepository) owner;
	            Intrinsics.checkNotNullParameter(networkRepository_, "this$0");
	            Intrinsics.checkNotNullParameter((InteractionDataModel) payload, "$interactionDataModel");
	            // Unlike kind 2, the save request sends only the content-type header, with no
	            // Authorization header.
	            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, 
	                new SaveInteractionCoroutine(networkRepository_, (InteractionDataModel) payload, new NetworkClient.Param.KeyValue[] {
	                    new NetworkClient.Param.KeyValue(networkRepository_.contentTypeHeader, networkRepository_.contentType)
	                }, emtr, null)
	            );
	            break;
			}
			
		}
	}
	
	@Override
    public final Object apply(Object db) {
		
		SQLiteEventStore eventDatabase_ = (SQLiteEventStore) owner;
		TransportContext eventRequest_ = (TransportContext) payload;
		SQLiteDatabase sQLiteDatabase_ = (SQLiteDatabase) db;
		Encoding encoding = EventStoreTables.PROTOBUF_ENCODING;
		eventDatabase_.getClass();
	    
	    // A context with no stored id cannot have any event rows pointing at it, so FALSE is
	    // returned without querying the events table.
	    Long contextId_ = EventStoreTables.transportContextId(sQLiteDatabase_, eventRequest_);
	    if (contextId_ == null) {
	    	return Boolean.FALSE;
	    }
	    // LIMIT 1 stops the query at the first match. moveToNext is true only if a row came back,
	    // so the result is TRUE exactly when at least one event has this context id.
	    return (Boolean) EventStoreTables.tryWithCursor(sQLiteDatabase_.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] {
	    	contextId_.toString()
	    }), Cursor::moveToNext);
	    
	}
	
	@Override
	public final Object execute(){
		TransportUploader x = (TransportUploader) owner;
		TransportContext eventRequest_ = (TransportContext) payload;
		// The event store's answer is returned boxed as the critical section's result.
		return x.eventStore.hasPendingEventsFor(eventRequest_);
	}
}
