package app.sync;

import com.google.firebase.messaging.w;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.sync.m_2;

import api.model.RegisterStepRequest;

import network.NetworkClient;

import persistence.ContextPersistenceManager;

import repository.coroutines.ConsentPushNotificationsCoroutine;
import repository.NetworkRepository;
import repository.coroutines.RegisterCoroutine;

import u4.Task;

import app.update.Utils;

/**
 * Callback whose behaviour depends on {@code kind}.
 */
public final class PreferenceTask implements 
                o3.b_2.a_2,
                u4.a_2,
                zb.i_2,
                zb.c_2  
{
	
	public final int kind;
	
	public final Object owner;
	public final Object payload;
	
	@Override
	public final void a(final hc.b_2.a_2 emitter) {

		List preferenceList = (List) owner;
		ContextPersistenceManager contextPersistenceManager_ = (ContextPersistenceManager) payload;
	    zc.j_2.f(preferenceList, "$preferenceList");
	    zc.j_2.f(contextPersistenceManager_, "this$0");

	    int contRemoval_ = 0;
	    Iterator iterator = preferenceList.iterator();

	    while(iterator.hasNext()) {
	      String preference = (String) iterator.next();
	      if (contextPersistenceManager_.store.removeData(preference)) {
	         ++contRemoval_;
	      }
	    }

	    if (contRemoval_ == preferenceList.size()) {
	        emitter.a();
	    } else {
	        emitter.b(new Exception("ContextPersistenceManager.clearPreferences :: Error on removeData"));
	    }
	}
	
	@Override
	public final void b(ic.a_2.a_3 emitter) throws InterruptedException {
	        
		switch(kind) {
			case 3:
				NetworkRepository networkRepository_ = (NetworkRepository) owner;
				RegisterStepRequest registerRequestModel_ = (RegisterStepRequest) payload;
				
		        zc.j_2.f(networkRepository_, "this$0");
		        zc.j_2.f(registerRequestModel_, "$registerRequestModel");
		        
		        NetworkClient.Param[] paramArr = new NetworkClient.Param[]{
		            new NetworkClient.Param.KeyValue(networkRepository_.contentTypeHeader,
		                networkRepository_.contentType),
		            new NetworkClient.Param.KeyValue(networkRepository_.authorizationHeader,
		                "Bearer " + registerRequestModel_.token),
		            new NetworkClient.Param.Object(registerRequestModel_.data)
		        };
		        
		        networkRepository_.endpointProvider.getClass();
		        
		        String URL = "https://apis.insurer.example/clientes-onboarding/v1/clientes?"
		        	+ networkRepository_.registrationStepKey + "=" + Utils.channelName(registerRequestModel_.registerStep);
		        
		        hd.f_2.e(new RegisterCoroutine(networkRepository_, URL, 	
		            paramArr, emitter, null));
		        
		        return;
		        
			default:
				networkRepository_ = (NetworkRepository) owner;
				String nif_ = (String) payload;
		        zc.j_2.f(networkRepository_, "this$0");
		        zc.j_2.f(nif_, "$nif");
		       
		        hd.f_2.e(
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
	public final Object d(final Task result){
		switch (kind) {
		case 1:
			final w registry = (w) owner;
			final String key = (String) payload;
			
			synchronized (registry) {
				registry.b.remove(key);
				return result;
			}
			
		default:
			com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.owner;
			Date date_ = (Date) payload;
			int[] backoffMinutes = com.google.firebase.remoteconfig.internal.b_2.j;
		    fetchHandler.getClass();
	        if (result.o()) {
	           com.google.firebase.remoteconfig.internal.c_2 metadata = fetchHandler.g;
	           synchronized(metadata.b) {
	             metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date_.getTime()).apply();
	          }
	          return result;
	        }
	        Exception exception = result.j();
	        if (exception == null) {
	        	return result;
	        }
	        if (exception instanceof f8.h_2) {
	           fetchHandler.g.g();
	           return result;
	        }
	        fetchHandler.g.f();
			
		}
		
		return result; 
	}
	
	@Override
	public final Object c(){
		m_2 eventScheduler_ = (m_2) owner;
		Map<String, Integer> counts_ = (Map<String, Integer>) payload;
		eventScheduler_.getClass();
		
		Iterator<Map.Entry<String, Integer>> iterator = counts_.entrySet().iterator();

	      Map.Entry<String, Integer> entry;
	      while(iterator.hasNext()) {
	         entry = iterator.next();
	         long count_ = (long)(Integer)entry.getValue();
	         j3.c_2.a_2 reason_ = j3.c_2.a_2.INVALID_PAYLOD;
	         eventScheduler_.i.c(count_, reason_, (String)entry.getKey());
	      }
		 
		return null;
	}
	
	public PreferenceTask(int kind, Object a, Object b){
		this.kind = kind;
		owner = a;
		payload = b;
	}
}
