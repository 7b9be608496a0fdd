package app.sync;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import app.sync.m_2;

import api.model.PreferenceModel;
import api.model.PushNotificationsRequestModel;

import network.NetworkClient;

import notifications.TokenFetchException;

import persistence.ContextPersistenceManager;

import repository.NetworkRepository;
import repository.coroutines.SetConsentPushCoroutine;

import u4.Task;

/**
 * Callback whose behaviour depends on {@code kind}.
 */
public final class TaskHandler implements
    o3.b_2.a_2,
    n3.r_2.a_2,
    x7.a_2.a_3,
    u4.d,
    u4.a_2,
    zb.i_2,
    zb.c_2
{

	public final int kind;
	public final Object owner;
	public final Object payload;

	@Override
	public final void a(final hc.b_2.a_2 emitter) {

	    ContextPersistenceManager ctxPersist = (ContextPersistenceManager) owner;
	    PreferenceModel preferenceModel = (PreferenceModel) payload;

	    zc.j_2.f(ctxPersist, "this$0");
	    zc.j_2.f(preferenceModel, "$preferenceModel");
		if (ctxPersist.store.saveData(preferenceModel, preferenceModel.key)) {
			emitter.a();
		} else {
			emitter.b(new Exception("ContextPersistenceManager.SavePreference :: Error on saveData"));
		}
	}

	@Override
    public final Object apply(Object o) {
    	
		n3.r_2 eventDatabase_ = (n3.r_2) owner;
		g3.s_2 eventRequest_ = (g3.s_2) payload;
		SQLiteDatabase sQLiteDatabase_ = (SQLiteDatabase) o;
		n3.e_2 limits = eventDatabase_.g;
    	
	    List<n3.i_2> events = eventDatabase_.q(sQLiteDatabase_, eventRequest_, limits.c());
	    for (d3.d priority : d3.d.values()) {
	        if (priority == eventRequest_.d()) {
	        	continue;
	        }
	        int limit = limits.c() - events.size();
	        if (limit <= 0) {
	        	break;
	        }
	        events.addAll(eventDatabase_.q(sQLiteDatabase_, eventRequest_.e(priority), limit));
	    }
	    Map<Long, Set<n3.r_2.b_2>> metadataMap = new HashMap<>();
	    StringBuilder sb = new StringBuilder("event_id IN (");
	    
	    for (int i = 0; i < events.size(); i++) {
	        sb.append(events.get(i).b());
	        
	        if (i < events.size() - 1) {
	            sb.append(',');
	        }
	    }
	    sb.append(')');

	    n3.r_2.u(sQLiteDatabase_.query("event_metadata", new String[] {
	        "event_id",
	        "name",
	        "value"
	    }, sb.toString(), null, null, null, null), new e3.b_2(3, metadataMap));
	    ListIterator<n3.i_2> iterator = events.listIterator();

	    while (iterator.hasNext()) {
	    	n3.i_2 storedEvent = iterator.next();
	        if (!metadataMap.containsKey(storedEvent.b())) {
	            continue;
	        }
	        
	        g3.h_2.a_2 dt = storedEvent.a().i();

	        for (n3.r_2.b_2 metadata : metadataMap.get(storedEvent.b())) {
	            dt.a(metadata.a, metadata.b);
	        }
	        iterator.set(new n3.b_2(storedEvent.b(), storedEvent.c(), dt.b()));
	    }

	    return events;
	}

	@Override
	public final void b(ic.a_2.a_3 emitter) throws InterruptedException {
	        
		NetworkRepository networkRepository_ = (NetworkRepository) owner;
		PushNotificationsRequestModel requestModel_ = (PushNotificationsRequestModel) payload;
	    zc.j_2.f(networkRepository_, "this$0");
	    zc.j_2.f(requestModel_, "$consentPushNotificationsRequestModel");
	    hd.f_2.e(new SetConsentPushCoroutine(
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
	public final Object c() {
		switch (kind) {
			case 0: {
				m_2 scheduler = (m_2) owner;
				g3.s_2 eventRequest_ = (g3.s_2) payload;
				return scheduler.c.t(eventRequest_);
			}
			default: {
				m_2 scheduler = (m_2) owner;
				Iterable events = (Iterable) payload;
				scheduler.c.n(events);
				return null;
			}
		}
	}
	
	@Override
	public final Object d(Task task) {
		
		
		switch (kind) {
		
		case 5: {
			Context context_ = (Context) owner;
			Intent intent_ = (Intent) payload;
			
			Object lock = com.google.firebase.messaging.j_2.c;
	        return c4.f_2.a() && ((Integer) task.k()).intValue() == 402 ? com.google.firebase.messaging.j_2.a(context_, intent_).h(
	            new l.a_2(4),
	            new n3.j_2(9)
	        ) : task;
		}
		default: {
			com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) owner;
			Map map_ = (Map) payload;
			
			int[] backoffMinutes = com.google.firebase.remoteconfig.internal.b_2.j;
	        return fetchHandler.b(0L, task, map_);
		}
		}
		
	}

	@Override
	public final void f(final x7.b_2 provider) {
	    x7.a_2.a_3 first = (x7.a_2.a_3) owner;
	    x7.a_2.a_3 second = (x7.a_2.a_3) payload;
	    first.f(provider);
	    second.f(provider);
	}

	@Override
	public final void onComplete(Task task) {
		
		switch (kind) {
		
		case 4:
			com.google.firebase.messaging.h_2.a((com.google.firebase.messaging.h_2) owner, (Intent) payload, task);
			return;
		default: {
			yc.l_2 callback_ = (yc.l_2) owner;
			yc.l_2 action_ = (yc.l_2) payload;
			
			 zc.j_2.f(action_, "$action");
		     zc.j_2.f(task, "task");
		     if (!task.o()) {
		         if (callback_ == null) {
		        	 return;
		         }
		         callback_.i(new TokenFetchException());
		     } else {
		         String token_ = (String) task.k();
		         if (token_ == null) {
		             if (callback_ == null) {
			        	 return;
			         }
		             callback_.i(new TokenFetchException());
		         } else {
		        	 action_.i(token_);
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
