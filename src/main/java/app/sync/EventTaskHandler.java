package app.sync;

import android.database.sqlite.SQLiteDatabase;

import app.sync.m_2;

import api.model.InteractionDataModel;
import api.model.RegistableRequestModel;

import network.NetworkClient;

import repository.coroutines.IsRegistrableCoroutine;
import repository.NetworkRepository;
import repository.coroutines.SaveInteractionCoroutine;

/**
 * Callback whose behaviour depends on {@code kind}.
 */
public final class EventTaskHandler implements
		o3.b_2.a_2,
		n3.r_2.a_2,
		zb.i_2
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
	public final void b(ic.a_2.a_3 emtr) throws InterruptedException{
		
		switch (kind) {
			
			case 2: {
				NetworkRepository networkRepository_ = (NetworkRepository) owner;
	            zc.j_2.f(networkRepository_, "this$0");
	            zc.j_2.f((RegistableRequestModel) payload, "$registableRequestModel");
	            hd.f_2.e(
	                new IsRegistrableCoroutine(networkRepository_, (RegistableRequestModel) payload, new NetworkClient.Param.KeyValue[] {
	                    new NetworkClient.Param.KeyValue(networkRepository_.contentTypeHeader, networkRepository_.contentType),
	                    new NetworkClient.Param.KeyValue(networkRepository_.authorizationHeader, b8.d.f("Bearer ", ((RegistableRequestModel) payload).getToken()))
	                }, emtr, null)
	            );
	            break;
			}
			default: {
				NetworkRepository networkRepository_ = (NetworkRepository) owner;
	            zc.j_2.f(networkRepository_, "this$0");
	            zc.j_2.f((InteractionDataModel) payload, "$interactionDataModel");
	            hd.f_2.e(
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
		
		n3.r_2 eventDatabase_ = (n3.r_2) owner;
		g3.s_2 eventRequest_ = (g3.s_2) payload;
		SQLiteDatabase sQLiteDatabase_ = (SQLiteDatabase) db;
		d3.b_2 encoding = n3.r_2.i;
		eventDatabase_.getClass();
	    
	    Long contextId_ = n3.r_2.i(sQLiteDatabase_, eventRequest_);
	    if (contextId_ == null) {
	    	return Boolean.FALSE;
	    }
	    return (Boolean) n3.r_2.u(eventDatabase_.h().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] {
	    	contextId_.toString()
	    }), new n3.j_2(3));
	    
	}
	
	@Override
	public final Object c(){
		m_2 x = (m_2) owner;
		g3.s_2 eventRequest_ = (g3.s_2) payload;
		return x.c.O(eventRequest_);
	}
}
